package com.brinodex.www;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Builds JSON request strings for energy logs, groups, scenes, linkage schedules
 * and account checks, and converts a local time to UTC.
 */
public class SocketAPI {
    /**
     * Group, scene and link requests are framed as start + JSON + end. The energy and account
     * requests return the JSON alone, so these two fields only affect the former.
     */
    String start = new String(startflag);
    String end  = new String(endflag);
    
    /**
     * energy log by hour command
     * @param Session user session
     * @param StrMac  pct501 mac
     * @param StrIeeAddr ieeeAddr
     * @param EndPoint endPoint = 1,2,3,...
     * @param TimeZone 
     * @param year
     * @param month   range 1,2,...,12
     * @param day     range 1,2, ...,31
     * @param line    255 for a single line meter, otherwise the line of a three line meter
     * @return string
     * @throws JSONException 
     */
    public String energyGetHour(String Session, String StrMac, String StrIeeAddr,int EndPoint, 
            float TimeZone,int year, int month,int day, int line) throws JSONException{
        // Builds one hourly energy log request for the given day. org.json drops a key whose value
        // is null, so a null Session or StrMac leaves that key out. A NaN or infinite TimeZone
        // makes put throw JSONException.
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "server");
        // 255 is the single-line value; any other value picks the three-line command and adds line
        // and dtype below.
        if(line != 255)
            mapbuf.put("command", "three_energy_log");
        else
            mapbuf.put("command", "energylog");
        mapbuf.put("session", Session);
        
        JSONObject buf1 = new JSONObject();
        buf1.put("mac", StrMac);
        buf1.put("ieee", StrIeeAddr);
        buf1.put("ep", EndPoint);
        buf1.put("year", year);
        buf1.put("month", month);
        buf1.put("day", day);
        buf1.put("timezone", TimeZone);
        buf1.put("mode", "hour");
        if(line!= 255){
            buf1.put("line",line);
            if(line==0)
                buf1.put("dtype", 0);
            else
                buf1.put("dtype", 1);
        }
             
        mapbuf.put("argument", buf1);
        String value = mapbuf.toString();
        return value;
    }
    /**
     * instantaneous power command
     * @param Session
     * @param StrMac
     * @param StrIeeAddr
     * @param EndPoint
     * @param TimeZone
     * @param tick_from start of the period
     * @param tick_to   end of the period
     * @param line
     * @return
     * @throws JSONException 
     */
    public String energyInstantaneousPower(String Session, String StrMac, String StrIeeAddr,int EndPoint,
            float TimeZone,long tick_from,long tick_to, int line) throws JSONException{
        // Same layout as energyGetHour, but asks for the log over tick_from to tick_to instead of
        // one day.
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "server");
        // Same 255 rule as energyGetHour: 255 selects active_energy_log, and anything else selects
        // the three-line variant with line and dtype.
        if(line != 255)
            mapbuf.put("command", "three_active_energy_log");
        else
            mapbuf.put("command", "active_energy_log");
        mapbuf.put("session", Session);
        
        JSONObject buf1 = new JSONObject();
        buf1.put("mac", StrMac);
        buf1.put("ieee", StrIeeAddr);
        buf1.put("ep", EndPoint);
        buf1.put("start", tick_from);
        buf1.put("end", tick_to);
        buf1.put("timezone", TimeZone);
        if(line!= 255){
            buf1.put("line",line);
            if(line==0)
                buf1.put("dtype", 0);
            else
                buf1.put("dtype", 1);
        }
        mapbuf.put("argument", buf1);
        String value = mapbuf.toString();
        return value;
    }
    /**
     * Add device to Group
     * @param Session
     * @param IEEE
     * @param Ep
     * @param GroupId
     * @param GroupName
     * @return JSON string
     * @throws JSONException 
     */
    public String SceneGroupManagerDeviceAddToGroup(String Session, String IEEE,
    		int Ep, int GroupId, String GroupName) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "group");
		mapbuf.put("command", "add");
		mapbuf.put("session", Session);
		// Each request carries a fixed sequence; the values 1201 to 1218 are each used by exactly
		// one method in this class.
		mapbuf.put("sequence", 1201);

		JSONObject buf1 = new JSONObject();
		buf1.put("ieee", IEEE);
		buf1.put("ep", Ep);
		buf1.put("gid", GroupId);
		buf1.put("name", GroupName);

		mapbuf.put("argument", buf1);
		String value = this.start + mapbuf.toString() + this.end;
		return value;

	}

    
    /**
     * Query device exist in group 
     * @param Session
     * @param IEEE
     * @param Ep
     * @param GroupId
     * @return JSON string
     * @throws JSONException 
     */
    public String SceneGroupManagerQueryDeviceExistInGroup(String Session, String IEEE,
    		int Ep, int GroupId) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "group");
		mapbuf.put("command", "view");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1202);

		JSONObject buf1 = new JSONObject();
		buf1.put("ieee", IEEE);
		buf1.put("ep", Ep);
		buf1.put("gid", GroupId);

		mapbuf.put("argument", buf1);
		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}

    
    /**
     * Remove device from group 
     * @param Session
     * @param IEEE
     * @param Ep
     * @param GroupId
     * @param GroupName
     * @return JSON String
     * @throws JSONException 
     */
    public String SceneGroupManagerRemoveDeviceFromGroup(String Session, String IEEE,
    		int Ep, int GroupId, String GroupName) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "group");
		mapbuf.put("command", "remove");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1203);

		JSONObject buf1 = new JSONObject();
		buf1.put("ieee", IEEE);
		buf1.put("ep", Ep);
		buf1.put("gid", GroupId);
		buf1.put("name", GroupName);

		mapbuf.put("argument", buf1);
		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}

    
    /**
     * Remove device from all group
     * @param Session
     * @param IEEE
     * @param Ep
     * @return JSON String
     * @throws JSONException 
     */
    public String SceneGroupManagerRemoveDeviceFromAllGroup(String Session, String IEEE,
    		int Ep) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "group");
		mapbuf.put("command", "removeAll");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1204);

		JSONObject buf1 = new JSONObject();
		buf1.put("ieee", IEEE);
		buf1.put("ep", Ep);

		mapbuf.put("argument", buf1);
		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}

    
    /**
     * Query all devices from group
     * @param Session
     * @param GroupId
     * @return JSON String
     * @throws JSONException 
     */
    public String SceneGroupManagerQueryAllDeviceFromGroup(String Session, int GroupId) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "group");
		mapbuf.put("command", "list");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1205);

		JSONObject buf1 = new JSONObject();
		buf1.put("gid", GroupId);

		mapbuf.put("argument", buf1);
		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}
    
    /**
     * Query all device info from scene
     * @param Session
     * @param GroupId
     * @param SceneId
     * @return JSON string
     * @throws JSONException 
     */
    public String SceneSceneManagerQueryAllDeviceInfoFromScene(String Session, int GroupId, int SceneId) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "scene");
		mapbuf.put("command", "list");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1206);

		JSONObject buf1 = new JSONObject();
		buf1.put("gid", GroupId);
		buf1.put("sid", SceneId);

		mapbuf.put("argument", buf1);
		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}

    
    /**
     * Remove device from scene by scene id
     * @param Session
     * @param IEEE
     * @param Ep
     * @param GroupId
     * @param SceneId
     * @return JSON String
     * @throws JSONException 
     */
    public String SceneSceneManagerRemoveScene(String Session, String IEEE,
    		int Ep,int GroupId, int SceneId) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "scene");
		// Shares the remove command with SceneSceneManagerRemoveAllDeviceFromScene (sequence
		// 1208). The two differ only in the argument: this one sends ieee, ep, gid and sid, that
		// one gid alone.
		mapbuf.put("command", "remove");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1207);

		JSONObject buf1 = new JSONObject();
		buf1.put("ieee", IEEE);
		buf1.put("ep", Ep);
		buf1.put("gid", GroupId);
		buf1.put("sid", SceneId);

		mapbuf.put("argument", buf1);
		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}

    
    /**
     * Remove all device from scene by group id
     * @param Session
     * @param GroupId
     * @return JSON string
     * @throws JSONException 
     */
    public String SceneSceneManagerRemoveAllDeviceFromScene(String Session, int GroupId) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "scene");
		mapbuf.put("command", "remove");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1208);

		JSONObject buf1 = new JSONObject();
		buf1.put("gid", GroupId);

		mapbuf.put("argument", buf1);
		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}

    
    /**
     * Save all device status to scene
     * @param Session
     * @param GroupId
     * @param SceneId
     * @param SceneName
     * @param list[][] = string[5]{ieee, ep, cid, aid, value}
     * @return JSON string
     * @throws JSONException 
     */
    public String SceneSceneManagerSaveAllDeviceStatusToScene(String Session, int GroupId,
    		int SceneId, String SceneName, String[][] list) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "scene");
		mapbuf.put("command", "store");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1209);

		JSONObject buf1 = new JSONObject();
		buf1.put("gid", GroupId);
		buf1.put("sid", SceneId);
		buf1.put("name", SceneName);

		JSONArray buf2 = new JSONArray();
		// Every row needs at least five entries, or this throws ArrayIndexOutOfBoundsException.
		// Entries 1 to 4 go through Integer.valueOf, so a null or non-numeric one throws
		// NumberFormatException and no request is built. An empty list sends an empty list array.
		for (int i = 0; i < list.length; i++) {
			JSONObject buf3 = new JSONObject();
			buf3.put("ieee", list[i][0]);
			buf3.put("ep", Integer.valueOf(list[i][1]));
			buf3.put("cid", Integer.valueOf(list[i][2]));
			buf3.put("aid", Integer.valueOf(list[i][3]));
			buf3.put("value", Integer.valueOf(list[i][4]));
			buf2.put(buf3);
		}
		buf1.put("list", buf2);
		mapbuf.put("argument", buf1);
		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}

    /**
     * Recall scene by scene/group id
     * @param Session
     * @param GroupId
     * @param SceneId
     * @return JSON string
     * @throws JSONException 
     */
    public String SceneSceneManagerRecallScene(String Session, int GroupId,
    		int SceneId) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "scene");
		mapbuf.put("command", "recall");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1210);

		JSONObject buf1 = new JSONObject();
		buf1.put("gid", GroupId);
		buf1.put("sid", SceneId);

		mapbuf.put("argument", buf1);
		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}

    
    /**
     * Query all scene info
     * @param Session
     * @return JSON string
     * @throws JSONException 
     */
    public String SceneSceneManagerQueryAllSceneInfo(String Session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "scene");
		mapbuf.put("command", "table");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1211);

		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}

    
    /**
     * Add device to scene
     * @param Session
     * @param IEEE
     * @param EndPoint
     * @param GroupId
     * @param SceneId
     * @param SceneName
     * @param list[][] = string[3]{cid, aid, value}; rows with a null cid are skipped
     * @return JSON string
     * @throws JSONException 
     */
    public String SceneSceneManagerDeviceAddToScene(String Session, String IEEE,
    		int EndPoint, int GroupId, int SceneId, String SceneName,
    		String[][] list) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "scene");
		mapbuf.put("command", "add");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1212);

		JSONObject buf1 = new JSONObject();
		buf1.put("gid", GroupId);
		buf1.put("sid", SceneId);
		buf1.put("name", SceneName);
		buf1.put("ieee", IEEE);
		buf1.put("ep", EndPoint);

		JSONArray buf2 = new JSONArray();
		for (int i = 0; i < list.length; i++) {
			// Only a null cid skips a row. A null or non-numeric aid or value still makes
			// Integer.valueOf throw NumberFormatException, and every row needs three entries.
			if(list[i][0] == null)
				continue;
			JSONObject buf3 = new JSONObject();
			buf3.put("cid", Integer.valueOf(list[i][0]));
			buf3.put("aid", Integer.valueOf(list[i][1]));
			buf3.put("value", Integer.valueOf(list[i][2]));
			buf2.put(buf3);
		}
		buf1.put("list", buf2);
		mapbuf.put("argument", buf1);
		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}
    
    
    
    /**
     * Add schedule
     * @param Session
     * @param actieees: array which contain IEEE of actuators.
     * @param acteps: array which contain EndPoint of actuators.
     * @param acts: array which contain act  of actuators.
     * @param actArgs: array which contain actArg of actuators.
     * @param triieees: array which contain IEEE of triggers.
     * @param trieps: array which contain EndPoint of triggers.
     * @param trigs: array which contain trig of triggers.
     * @param devtypes: array which contain deviceType of triggers.
     * @param delay
     * @param trigOptr
     * @param weeks, week selection of the schedule
     * @param startTime, start time of the schedule in minutes
     * @param duration
     * @param name
     * @param enable
     * @param timezone
     * @param dst
     * @param area
     * @return json format string
     * @throws JSONException 
     */
    public String GeneralLinkageAddSchedule(String Session, 
    		String[] actieees, int[]acteps, String[] acts,
    		String[] actArgs, String[] triieees, int[]trieps,
    		String[] trigs, 
    		int[] devtypes, int delay, String trigOptr,
    		int weeks,
    		int startTime, int duration,
    		String name, boolean enable, float timezone, boolean dst, String area
    		) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		JSONObject actuator;
		JSONObject trigger;
		JSONObject argument;
		JSONArray actuators;
		JSONArray triggers;
		
		mapbuf.put("type", "link");
		mapbuf.put("command", "add");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1213);

		argument = new JSONObject();
		actuators = new JSONArray();
		// The arrays are parallel and indexed by actieees. acteps, acts and actArgs must be at
		// least that long or this throws ArrayIndexOutOfBoundsException; extra elements are
		// ignored. The single delay is copied to every actuator.
		for(int i=0; i<actieees.length; i++){
			actuator = new JSONObject();
			actuator.put("ieee", actieees[i]);
			actuator.put("ep", acteps[i]);
			actuator.put("delay", delay);
			actuator.put("act", acts[i]);
			actuator.put("actArg", actArgs[i]);
			actuators.put(actuator);
		}
		
		triggers = new JSONArray();
		// Same for triggers: triieees sets the count, and trieps, trigs and devtypes must be at
		// least as long.
		for(int i=0; i<triieees.length; i++){
			trigger = new JSONObject();
			trigger.put("ieee", triieees[i]);
			trigger.put("ep", trieps[i]);
			trigger.put("trig", trigs[i]);
			trigger.put("devtype", devtypes[i]);
			triggers.put(trigger);
		}

		argument.put("actuators", actuators); 	

		argument.put("triggers", triggers);	
		argument.put("trigOptr", trigOptr);

		// startTime is in minutes and startTime/60 is integer division, so 125 passes hour 2 and
		// the 5 leftover minutes are not sent. weeks and startTime are both derived from that same
		// hour, so they change together.
		argument.put("weeks", onSetWeekSelect(weeks, startTime/60, timezone, dst, area));
		// The startTime sent is the hour returned by onSetHourSelect times 60f, a floating-point
		// minute count rather than an int.
		argument.put("startTime", 60f*onSetHourSelect(startTime/60, timezone, dst, area));
		argument.put("duration", duration);

		argument.put("name", name);
		argument.put("enable", enable);
		
		mapbuf.put("argument", argument);
		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}
    
    /**
     * Change schedule
     * @param Session
     * @param actieees
     * @param acteps
     * @param acts
     * @param actArgs
     * @param triieees
     * @param trieps
     * @param trigs
     * @param devtypes
     * @param delay
     * @param trigOptr
     * @param weeks
     * @param startTime
     * @param duration
     * @param name
     * @param enable
     * @param timezone
     * @param dst
     * @param area
     * @param key
     * @return json format string
     * @throws JSONException 
     */
    public String GeneralLinkageChangeSchedule(String Session, 
    		String[] actieees, int[]acteps, String[] acts,
    		String[] actArgs, String[] triieees, int[]trieps,
    		String[] trigs, 
    		int[] devtypes, int delay, String trigOptr,
    		int weeks,
    		int startTime, int duration,
    		String name, boolean enable, float timezone, boolean dst, String area,
    		long key
    		) throws JSONException {
		// Same payload as GeneralLinkageAddSchedule plus key, sent as modify with sequence 1216.
		JSONObject mapbuf = new JSONObject();
		JSONObject actuator;
		JSONObject trigger;
		JSONObject argument;
		JSONArray actuators;
		JSONArray triggers;
		
		mapbuf.put("type", "link");
		mapbuf.put("command", "modify");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1216);

		argument = new JSONObject();
		actuators = new JSONArray();
		
		for(int i=0; i<actieees.length; i++){
			actuator = new JSONObject();
			actuator.put("ieee", actieees[i]);
			actuator.put("ep", acteps[i]);
			actuator.put("delay", delay);
			actuator.put("act", acts[i]);
			actuator.put("actArg", actArgs[i]);
			actuators.put(actuator);
		}
		
		triggers = new JSONArray();
		int cnt_trig = triieees.length;
		for(int i=0; i<cnt_trig; i++){
			trigger = new JSONObject();
			trigger.put("ieee", triieees[i]);
			trigger.put("ep", trieps[i]);
			trigger.put("trig", trigs[i]);
			trigger.put("devtype", devtypes[i]);
			triggers.put(trigger);
		}
		argument.put("key", key);
		argument.put("actuators", actuators); 		
		argument.put("triggers", triggers);	
		argument.put("trigOptr", trigOptr);

		// Same minute truncation as in GeneralLinkageAddSchedule: only whole hours of startTime
		// reach the two helpers.
		argument.put("weeks", onSetWeekSelect(weeks, startTime/60, timezone, dst, area));
		argument.put("startTime", 60f*onSetHourSelect(startTime/60, timezone, dst, area));
		argument.put("duration", duration);

		argument.put("name", name);
		argument.put("enable", enable);
		
		mapbuf.put("argument", argument);
		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}
    /**
     * Query schedule count
     * @param Session
     * @return
     * @throws JSONException
     */
    public String GeneralLinkageQueryScheduleCount(String Session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "link");
		mapbuf.put("command", "total");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1214);

		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}

    
    /**
     * Query schedule
     * @param Session
     * @param starttime
     * @param cnt
     * @return
     * @throws JSONException
     */
    public String GeneralLinkageQuerySchedule(String Session, int starttime,int cnt) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "link");
		mapbuf.put("command", "get");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1215);

		JSONObject buf1 = new JSONObject();
		buf1.put("start", starttime);
		buf1.put("cnt", cnt);

		mapbuf.put("argument", buf1);
		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}
    /**
     * Enable schedule
     * @param Session
     * @param key
     * @param enable
     * @return
     * @throws JSONException
     */
    public String GeneralLinkageEnableSchedule(String Session, long key, boolean enable) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "link");
		mapbuf.put("command", "enable");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1217);

		JSONObject buf1 = new JSONObject();
		buf1.put("key", key);
		buf1.put("enable", enable);

		mapbuf.put("argument", buf1);
		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}

    /**
     * Delete schedule
     * @param Session
     * @param key
     * @return
     * @throws JSONException
     */
    public String GeneralLinkageDeleteSchedule(String Session, long key) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "link");
		mapbuf.put("command", "delete");
		mapbuf.put("session", Session);
		mapbuf.put("sequence", 1218);

		JSONObject buf1 = new JSONObject();
		buf1.put("key", key);

		mapbuf.put("argument", buf1);
		String value = this.start + mapbuf.toString() + this.end;
		return value;
	}
    
     
    
    
    public void UpdatePCT501() throws JSONException{}
    public void UpdateEPList() throws JSONException{}
    
    /**
     * Validate account
     * @return 
     */
     public String checkAccount(String Username, String Password) throws JSONException{
        // Account requests go out as bare JSON without start and end. They carry a fixed encode
        // value next to the command, and Username and Password are placed as given.
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type","server");
        mapbuf.put("command","validate_account");
        mapbuf.put("encode","ODcyOGFmNGM4ZDRhNGUyYWFiODQ3OGQyM2E3N2QwNzU0YWY4OTQxMTk0ZDY0ZWUzYTY3Y2U2YTAzYjA0NmNmZmY5ZDE3ZjNhNDJjZTRkOWZhNWU3YjdjY2Y5OGZlZjllNzRmZDllN2FlODI5NDUzMmExZTFiNGM0MDA5YWQxZDIzYWMyZjA5MTY5ZmY0MmE4OTdlOWRmM2Q2NTExMTIzNA");
        
        JSONObject buf1 = new JSONObject();
        buf1.put("username",Username);
        buf1.put("pwd",Password);
        mapbuf.put("argument", buf1);
       
        String value = mapbuf.toString();
        return value;
    }
      /**
     * Get current account
     * @param mac
     * @return JSON STRING
     * @throws JSONException 
     */
    public String queryAccount(String mac) throws JSONException{
        // Bare JSON like checkAccount, with the same encode value; only the mac is sent as the
        // argument.
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "server");
        mapbuf.put("command","get_account");
        mapbuf.put("encode","ODcyOGFmNGM4ZDRhNGUyYWFiODQ3OGQyM2E3N2QwNzU0YWY4OTQxMTk0ZDY0ZWUzYTY3Y2U2YTAzYjA0NmNmZmY5ZDE3ZjNhNDJjZTRkOWZhNWU3YjdjY2Y5OGZlZjllNzRmZDllN2FlODI5NDUzMmExZTFiNGM0MDA5YWQxZDIzYWMyZjA5MTY5ZmY0MmE4OTdlOWRmM2Q2NTExMTIzNA");
        
        JSONObject buf1 = new JSONObject();
        buf1.put("mac", mac);
        mapbuf.put("argument", buf1);
      
        String value = mapbuf.toString();
        return value;
    }
      /**
     * trans from local time to seconds since 2000
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param min
     * @param sec
     * @return 
     */
    private long LocalTimeToUTC(int year, int month, int day, int hour, int min,
			int sec) {
    	// Returns seconds counted from the start of 2000 for the given local time.
    	long time = 0;
		// Leap days before year: (cout_year - 1)/4 + 1 counts 2000, 2004, ... up to year - 1. For
		// example, 2005 gives 4/4 + 1 = 2 leap days plus 5 * 365 = 1827 days. Any year at or
		// before 2000 contributes 0 days.
		int startYear = 2000, cout_year = year - startYear;
		/* year to count days */
		int year_day = cout_year - 1 < 0 ? 0 : (cout_year - 1) / 4 + 1
				+ (cout_year) * 365;
		/* month to count days, in a leap year add the leap day */
		int sum = 0;
		// This Gregorian leap test only chooses the month table; the year term above counts every
		// fourth year.
		if ((year % 4 == 0) && (year % 100 != 0 || year % 400 == 0)) {
			// month is 0-based here (0 = January), unlike the 1 to 12 month of energyGetHour.
			// Switching on month + 1, each case adds the length of the previous month and falls
			// through to the earlier ones, so case 12 (December) sums to 335 in a leap year. A
			// month outside 0 to 11 returns 0 for the whole result.
			switch (month + 1) {
	        case 12: sum += 30;//11
	        case 11: sum += 31;//10
	        case 10: sum += 30;//9
	        case 9: sum += 31;//8
	        case 8: sum += 31;//7
	        case 7: sum += 30;//6
	        case 6: sum += 31;//5
	        case 5: sum += 30;//4
	        case 4: sum += 31;//3
	        case 3: sum += 29;//2
	        case 2: sum += 31;//1
	        case 1: sum += 0;
	            break;
	        default:
	            return 0;
	        }
		} else {
			// Same fall-through table with 28 days for February; December sums to 334 here.
			switch (month + 1) {
			case 12:
				sum += 30;
			case 11:
				sum += 31;
			case 10:
				sum += 30;
			case 9:
				sum += 31;
			case 8:
				sum += 31;
			case 7:
				sum += 30;
			case 6:
				sum += 31;
			case 5:
				sum += 30;
			case 4:
				sum += 31;
			case 3:
				sum += 28;
			case 2:
				sum += 31;
			case 1:
				sum += 0;
				break;
			default:
				return 0;
			}
		}
		// day is 1-based, so day 1 adds nothing.
		year_day += day - 1 + sum;
		// For example, year 2001, month 0, day 1, 00:00:00 gives 366 days * 86400 = 31,622,400
		// seconds.
		time = year_day * 24 * 60 * 60 + hour * 60 * 60 + min * 60 + sec;
		return time;
	}
}
