package com.brinodex.www;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds gateway command strings only; nothing is sent here. Each method returns one JSON object
 * wrapped as start + JSON + end, and keeps no state between calls besides the two markers.
 */
public class SocketAPI {
    // Markers framing every JSON message sent to the gateway
    String start = new String(startflag);
    /**
     * Every builder concatenates these markers around its JSON, so changing either one changes the
     * framing of every message this class produces.
     */
    String end = new String(endflag);

    /**
     * command:getcolor
    */
    public String SmartLightGetColorTemp(String session,String macaddress, int ep, int cache) throws JSONException
    {
        // org.json's JSONObject does not keep insertion order, so the order of the put calls below
        // does not fix key order in the output.
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "smartLight");
        // org.json drops a key whose value is put as null, so a null session yields a message with
        // no "session" key at all.
        mapbuf.put("session", session);
        mapbuf.put("command", "getcolor");
        // Each builder uses its own fixed sequence value, and no two builders in this class share
        // one. Repeated calls to the same builder send the same value.
        mapbuf.put("sequence", 1153);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        // Only cache == 1 adds the key. Any other value leaves "cache" out entirely rather than
        // sending it as 0.
        if(cache == 1)
            buf1.put("cache", cache);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }
    
    /**
     * command:move2colorXY
    */
    public String SmartLightSetRGB(String session, String macaddress, int ep, int colorX, int colorY) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "smartLight");
        mapbuf.put("session", session);
        mapbuf.put("command", "move2colorXY");
        mapbuf.put("sequence", 1155);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        buf1.put("colorX", colorX);
        buf1.put("colorY", colorY);
        // Ttime is always 0 here; callers cannot pass a transition time.
        buf1.put("Ttime", 0);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }
    
    /**
     * command:getcolorXY
    */
    public String SmartLightGetRGB(String session, String macaddress, int ep, int cache) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "smartLight");
        mapbuf.put("session", session);
        mapbuf.put("command", "getcolorXY");
        mapbuf.put("sequence", 1154);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        if(cache == 1)
            buf1.put("cache", cache);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

    /**
     * command:readColorMode
    */
    public String SmartLightGetColorMode(String session, String macaddress, int ep, int cache) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "smartLight");
        mapbuf.put("session", session);
        mapbuf.put("command", "readColorMode");
        mapbuf.put("sequence", 1156);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        if(cache == 1)
            buf1.put("cache", cache);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

  
    /**
     * command:getColorCapability
    */
    public String SmartLightGetColorCapability(String session, String macaddress, int ep, int cache) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "smartLight");
        mapbuf.put("session", session);
        mapbuf.put("command", "getColorCapability");
        mapbuf.put("sequence", 1157);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        if(cache == 1)
            buf1.put("cache", cache);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }
    
    /**
     * set up link
    */ 
    /*Query count of schedule*/
    public String SmartLightQueryLinkageScheduleCount(String session) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "cooperate");
        mapbuf.put("session", session);
        // The "total" command carries no argument object.
        mapbuf.put("command", "total");
        mapbuf.put("sequence", 1158);

        String value = start + mapbuf.toString() + end;
        return value;
    }

    /*Query linkage schedule*/
    public String SmartLightQueryLinkageSchedule(String session, int index, int cnt) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "cooperate");
        mapbuf.put("session", session);
        mapbuf.put("command", "get");
        mapbuf.put("sequence", 1159);
        JSONObject buf1 = new JSONObject();
        // The paging start index goes out under the key "start", next to "cnt".
        buf1.put("start", index);
        buf1.put("cnt", cnt);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }
    /*Add linkage schedule*/
    public String SmartLightAddLinkageSchedule(String session, String actuatorIeee, int actuatorEp, String[] triggerIeee, int[] triggerEp, 
        int startTime, int endTime, boolean enable, String action, int duration) throws JSONException
    {
          JSONObject mapbuf = new JSONObject();
          mapbuf.put("type", "cooperate");
          mapbuf.put("session", session);
          mapbuf.put("command", "add");
          mapbuf.put("sequence", 1160);

          JSONObject buf1 = new JSONObject();
          JSONObject actuator = new JSONObject();
          actuator.put("ieee", actuatorIeee);
          actuator.put("ep", actuatorEp);
          JSONArray trigger = new JSONArray();
          // triggerIeee and triggerEp are parallel arrays and the loop length comes from
          // triggerIeee. triggerEp must be at least as long, or this throws
          // ArrayIndexOutOfBoundsException; extra triggerEp entries are ignored. An empty
          // triggerIeee sends an empty trigger array, and a null one throws NullPointerException.
          for(int i=0;i<triggerIeee.length;i++)
          {
              JSONObject tempObj = new JSONObject();
              tempObj.put("ieee",triggerIeee[i]);
              tempObj.put("ep",triggerEp[i]);
              trigger.put(tempObj);
          }
          buf1.put("actuator", actuator);
          buf1.put("trigger", trigger);
          buf1.put("startTime", startTime);
          buf1.put("endTime", endTime);
          buf1.put("enable", enable);
          buf1.put("action", action);
          // Only the add command carries duration; the delete builder below sends the same fields
          // without it.
          buf1.put("duration", duration);

          mapbuf.put("argument", buf1);

          String value = start + mapbuf.toString() + end;
          return value;
    }

    /*Delete linkage schedule*/
    public String SmartLightDeleteLinkageSchedule(String session, String actuatorIeee, int actuatorEp, String[] triggerIeee, int[] triggerEp, 
        int startTime, int endTime, boolean enable, String action) throws JSONException
    {
          JSONObject mapbuf = new JSONObject();
          mapbuf.put("type", "cooperate");
          mapbuf.put("session", session);
          mapbuf.put("command", "delete");
          mapbuf.put("sequence", 1161);
          JSONObject buf1 = new JSONObject();
          JSONObject actuator = new JSONObject();
          actuator.put("ieee", actuatorIeee);
          actuator.put("ep", actuatorEp);
          JSONArray trigger = new JSONArray();
          // Same parallel-array rule as in the add builder: triggerEp must have at least
          // triggerIeee.length entries.
          for(int i=0;i<triggerIeee.length;i++)
          {
              JSONObject tempObj = new JSONObject();
              tempObj.put("ieee",triggerIeee[i]);
              tempObj.put("ep",triggerEp[i]);
              trigger.put(tempObj);
          }
          buf1.put("actuator", actuator);
          buf1.put("trigger", trigger);
          buf1.put("startTime", startTime);
          buf1.put("endTime", endTime);
          buf1.put("enable", enable);
          buf1.put("action", action);

          mapbuf.put("argument", buf1);

          String value = start + mapbuf.toString() + end;
          return value;
    }

    /**
     * set up schedule
    */    
    /*Query count of schedule*/
    public String SmartLightQueryScheduleCount(String session, String macaddress, int ep) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "smartLight");
        mapbuf.put("session", session);
        mapbuf.put("command", "queryScheduleNum");
        mapbuf.put("sequence", 1144);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }
    /**
     * Queries a page of schedules. startCount is sent as "startNum" and num as "count".
     */
    public String SmartLightQuerySchedule(String session, String macaddress, int ep, int startCount, int num) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "smartLight");
        mapbuf.put("session", session);
        mapbuf.put("command", "querySchedule");
        mapbuf.put("sequence", 1145);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        // The argument names differ from the keys on the wire; keep this mapping if either side is
        // renamed.
        buf1.put("startNum", startCount);
        buf1.put("count", num);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

    /**
     * Adds one schedule entry, wrapped in a one-element "schedule" array.
     */
    public String SmartLightSetupSchedule(String session, String macaddress, int ep, int week, int time, boolean switchgear, float timezone, boolean dst, String area) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "smartLight");
        mapbuf.put("session", session);
        mapbuf.put("command", "setupSchedule");
        mapbuf.put("sequence",1146);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        JSONArray buf2 = new JSONArray();

        JSONObject buf3 = new JSONObject();
        // week is derived from time, timezone, dst and area as well as the week argument, so the
        // same week value can yield different output when those differ.
        buf3.put("week", onSetWeekSelect(week, time, timezone, dst, area));
        // Delete, enable and change derive their week and workTime the same way. They must be
        // given the same inputs used here to describe the same entry.
        buf3.put("workTime", onSetHourSelect(time, timezone, dst, area));
        // switchgear goes out as the strings "on" and "off", not as a JSON boolean.
        if(switchgear)
          buf3.put("switchgear", "on");
        else
          buf3.put("switchgear", "off");
        // New entries are always sent enabled; this builder takes no enable argument.
        buf3.put("enable", "on");

        buf2.put(buf3);
        buf1.put("schedule", buf2);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

    /**
     * Describes one existing entry to delete, under the key "delete". Its fields are derived
     * exactly as in setupSchedule.
     */
    public String SmartLightDeleteOneSchedule(String session, String macaddress, int ep, int week, int time, boolean switchgear, boolean enable, float timezone, boolean dst, String area) throws JSONException
    {

        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "smartLight");
        mapbuf.put("session", session);
        mapbuf.put("command", "delSchedule");
        mapbuf.put("sequence",1147);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        JSONArray buf2 = new JSONArray();

        JSONObject buf3 = new JSONObject();
        buf3.put("week", onSetWeekSelect(week, time, timezone, dst, area));
        buf3.put("workTime", onSetHourSelect(time, timezone, dst, area));
        if(switchgear)
          buf3.put("switchgear", "on");
        else
          buf3.put("switchgear", "off");
        buf3.put("enable", "on");

        // The caller's flag sets the final enable value, because put replaces any value already
        // stored under the same key.
        if(enable)
          buf3.put("enable", "on");
        else
          buf3.put("enable", "off");

        buf2.put(buf3);
        // The list goes under "delete", while the enable builder uses "enable" for the same shape.
        buf1.put("delete", buf2);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

    /**
     * Describes one existing entry under argument key "enable", which holds an array. The object
     * inside also has its own "enable" field with the on/off state.
     */
    public String SmartLightEnableOneSchedule(String session, String macaddress, int ep, int week, int time, boolean switchgear, boolean enable, float timezone, boolean dst, String area) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "smartLight");
        mapbuf.put("session", session);
        mapbuf.put("command", "enableSchedule");
        mapbuf.put("sequence",1148);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        JSONArray buf2 = new JSONArray();

        JSONObject buf3 = new JSONObject();
        buf3.put("week", onSetWeekSelect(week, time, timezone, dst, area));
        buf3.put("workTime", onSetHourSelect(time, timezone, dst, area));
        if(switchgear)
          buf3.put("switchgear", "on");
        else
          buf3.put("switchgear", "off");
        buf3.put("enable", "on");

        if(enable)
          buf3.put("enable", "on");
        else
          buf3.put("enable", "off");

        buf2.put(buf3);
        // Here "enable" is the array of entries, separate from the on/off field inside each entry.
        buf1.put("enable", buf2);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

    /**
     * Sends the entry to replace (src*) and its new values (des*) as flat keys, not arrays. One
     * timezone, dst and area apply to both, so src and des are derived under the same conditions.
     */
    public String SmartLightChangeSchedule(String session, String macaddress, int ep, 
        int srcWeek, int srcTime, boolean srcSwitchgear, boolean srcEnable,
        int desWeek, int desTime, boolean desSwitchgear, boolean desEnable,
        float timezone, boolean dst, String area) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "smartLight");
        mapbuf.put("session", session);
        mapbuf.put("command", "changeSchedule");
        mapbuf.put("sequence",1149);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        // The src values must match the existing entry as setupSchedule derived it.
        buf1.put("srcWeek", onSetWeekSelect(srcWeek, srcTime, timezone, dst, area));
        buf1.put("srcWorkTime", onSetHourSelect(srcTime, timezone, dst, area));
        if(srcSwitchgear)
          buf1.put("srcSwitchgear", "on");
        else
          buf1.put("srcSwitchgear", "off");
        if(srcEnable)
          buf1.put("srcEnable", "on");
        else
          buf1.put("srcEnable", "off");
        
        buf1.put("desWeek", onSetWeekSelect(desWeek, desTime, timezone, dst, area));
        buf1.put("desWorkTime", onSetHourSelect(desTime, timezone, dst, area));
        if(desSwitchgear)
          buf1.put("desSwitchgear", "on");
        else
          buf1.put("desSwitchgear", "off");
        if(desEnable)
          buf1.put("desEnable", "on");
        else
          buf1.put("desEnable", "off");
        
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

    public String SmartCurtainMove(String session, String macaddress, int ep, int direction) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "levelctrl");
        mapbuf.put("session", session);
        mapbuf.put("command", "levelMove");
        mapbuf.put("sequence",1162);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        // direction is passed through unchanged as "mode"; no range check is made here.
        buf1.put("mode", direction);
        // Rate is fixed at 255; callers cannot choose it.
        buf1.put("rate", 255);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }
    
    public String SmartCurtainStop(String session, String macaddress, int ep) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "levelctrl");
        mapbuf.put("session", session);
        mapbuf.put("command", "levelStop");
        mapbuf.put("sequence",1163);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

    public String SmartDoorSensorQuery(String session, String macaddress, int ep) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "doorSensor");
        mapbuf.put("session", session);
        mapbuf.put("command", "getstatus");
        mapbuf.put("sequence",1164);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

    public String SmartMotionSensorQuery(String session, String macaddress, int ep) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "motionSensor");
        mapbuf.put("session", session);
        mapbuf.put("command", "getstatus");
        mapbuf.put("sequence",1165);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

    public String SmartSmokeSensorQuery(String session, String macaddress, int ep) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "smokeSensor");
        mapbuf.put("session", session);
        mapbuf.put("command", "getstatus");
        mapbuf.put("sequence",1166);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }
    
    public String SmartTempSensorQuery(String session, String macaddress, int ep) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "tempSensor");
        mapbuf.put("session", session);
        mapbuf.put("command", "getTemp");
        mapbuf.put("sequence",1169);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }
    
    public String SmartHumSensorQuery(String session, String macaddress, int ep) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        // Humidity uses the same "tempSensor" type as temperature and differs only by command and
        // sequence.
        mapbuf.put("type", "tempSensor");
        mapbuf.put("session", session);
        mapbuf.put("command", "getHumi");
        mapbuf.put("sequence",1170);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

    public String SmartSirenSensorQuery(String session, String macaddress, int ep) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "monitor");
        mapbuf.put("session", session);
        mapbuf.put("command", "getWarning");
        mapbuf.put("sequence",1175);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

    public String SmartSirenSensorSetup(String session, String macaddress, int ep, int option, int duration) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "monitor");
        mapbuf.put("session", session);
        mapbuf.put("command", "startWarning");
        mapbuf.put("sequence",1176);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        buf1.put("option", option);
        buf1.put("duration", duration);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

    /**
     * The security builders take no device arguments. They always send the fixed ieee
     * "FFFFFFFFFFFFFFFF" with ep 255.
     */
    public String SecurityQueryStatus(String session) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "monitor");
        mapbuf.put("session", session);
        mapbuf.put("command", "getSwitchgear");
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", "FFFFFFFFFFFFFFFF");
        buf1.put("ep", 255);
        mapbuf.put("argument", buf1);
        mapbuf.put("sequence",1177);
        String value = start + mapbuf.toString() + end;
        return value;
    }

    /**
     * Arm and disarm share the setSwitchgear command and differ only in the switchgear value and
     * the sequence.
     */
    public String SecurityDeployment(String session) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "monitor");
        mapbuf.put("session", session);
        mapbuf.put("command", "setSwitchgear");
        mapbuf.put("sequence",1178);
        JSONObject buf1 = new JSONObject();
        buf1.put("switchgear", "on");
        buf1.put("ieee", "FFFFFFFFFFFFFFFF");
        buf1.put("ep", 255);
        mapbuf.put("argument", buf1);
        String value = start + mapbuf.toString() + end;
        return value;
    }

    public String SecurityDisarming(String session) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "monitor");
        mapbuf.put("session", session);
        mapbuf.put("command", "setSwitchgear");
        mapbuf.put("sequence",1179);
        JSONObject buf1 = new JSONObject();
        buf1.put("switchgear", "off");
        buf1.put("ieee", "FFFFFFFFFFFFFFFF");
        buf1.put("ep", 255);
        mapbuf.put("argument", buf1);
        String value = start + mapbuf.toString() + end;
        return value;
    }

    public String SecurityCloseWarning(String session) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "monitor");
        mapbuf.put("session", session);
        mapbuf.put("command", "closeWarn");
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", "FFFFFFFFFFFFFFFF");
        buf1.put("ep", 255);
        mapbuf.put("argument", buf1);
        mapbuf.put("sequence",1180);
        String value = start + mapbuf.toString() + end;
        return value;
    }

    /**
     * Same command name as the smart light schedule count, but under type "monitor", with the
     * fixed ieee and ep instead of a device.
     */
    public String SecurityQueryScheduleCount(String session) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "monitor");
        mapbuf.put("session", session);
        mapbuf.put("command", "queryScheduleNum");
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", "FFFFFFFFFFFFFFFF");
        buf1.put("ep", 255);
        mapbuf.put("argument", buf1);
        mapbuf.put("sequence",1181);
        String value = start + mapbuf.toString() + end;
        return value;
    }
}
