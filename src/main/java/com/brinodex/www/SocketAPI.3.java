package com.brinodex.www;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds request strings only and does no I/O. Each method creates fresh JSON objects, so calls
 * share only the start and end strings. Every result is start + JSON text + end. Key order inside
 * the JSON text follows JSONObject and is not fixed, so a receiver must match keys by name.
 */
public class SocketAPI{

	/**
	 * Every request is framed with these two strings, so changing startflag or endflag changes the
	 * framing of all messages at once.
	 */
	String start = new String(startflag);
	String end = new String(endflag);


    public String CADDeleteTOUPriceLables(String session, int lableID) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "energy");
        // org.json removes a key when its value is null, so a null session (or a null macaddress
        // below) produces a message without that key instead of failing.
        mapbuf.put("session", session);
        mapbuf.put("command", "priceLabel");
        // Each method sends its own fixed sequence constant and never increments it, so repeated
        // calls produce the same sequence value.
        mapbuf.put("sequence", 1070);

        JSONObject buf1 = new JSONObject();

        JSONArray buf2=new JSONArray();
        // A single id is wrapped in an array because delPriceLabels is a list field, even when
        // only one label is deleted.
        buf2.put(lableID);
        buf1.put("delPriceLabels",buf2);

        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }


    public String PCT501QueryTemperatureHumidity(String session,String macaddress,int ep) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct501");
        mapbuf.put("session", session);
        mapbuf.put("command", "realtime");
        mapbuf.put("sequence", 1071);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT501SetupTemperature(String session,String macaddress,int ep,double heatTemp,double coolTemp) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct501");
        mapbuf.put("session", session);
        mapbuf.put("command", "setTemp");
        mapbuf.put("sequence", 1072);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        // org.json rejects NaN and infinite doubles with JSONException, so non-finite temperatures
        // make this method throw instead of returning a message.
        buf1.put("heatTemp", heatTemp);
        buf1.put("coolTemp", coolTemp);

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT501SetupMode(String session,String macaddress,int ep,int dstMode) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct501");
        mapbuf.put("session", session);
        mapbuf.put("command", "holdMode");
        mapbuf.put("sequence", 1073);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        // An unmatched dstMode adds no holdMode key, and the request still goes out with only ieee
        // and ep.
        switch(dstMode) {
            case 1://followSchedule
                buf1.put("holdMode","followSchedule" );
                break;
            case 2://holdForever
                buf1.put("holdMode", "holdForever");
                break;
            case 3:// away
                buf1.put("holdMode","away");
                break;
            default:
                break;
        }

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT501SetupSystem(String session,String macaddress,int ep,int dstSystem) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct501");
        mapbuf.put("session", session);
        mapbuf.put("command", "mode");
        mapbuf.put("sequence", 1074);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        // Values outside 1..4 add no "mode" key, and the message is still returned.
        switch(dstSystem)
        {
            case 1://heat
                buf1.put("mode", "heat");
                break;
            case 2://cool
                buf1.put("mode","cool");
                break;
            case 3://off
                buf1.put("mode","off");
                break;
            case 4://auto
                buf1.put("mode","auto");
                break;
            default:
                break;
        }

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT501SetupFan(String session,String macaddress,int ep,int fanMode) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct501");
        mapbuf.put("session", session);
        mapbuf.put("command", "fanMode");
        mapbuf.put("sequence", 1075);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        // Values outside 1..3 add no "fanMode" key, and the message is still returned.
        switch(fanMode)
        {
            case 1://on
                buf1.put("fanMode", "on");
                break;
            case 2://auto
                buf1.put("fanMode", "auto");
                break;
            case 3://circle
                buf1.put("fanMode", "circle");
                break;
            default:
                break;
        }

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT501QueryStatus(String session,String macaddress,int ep,int cache) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct501");
        mapbuf.put("session", session);
        mapbuf.put("command", "realtime");
        mapbuf.put("sequence", 1076);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        // The cache key is sent only when cache is exactly 1. Every other value, including 0,
        // leaves the key out rather than sending it.
        if(cache == 1) {
            buf1.put("cache", cache);
        }

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }


    public String PCT501QuerySchedule(String session,String macaddress,int ep,int weeks) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct501");
        mapbuf.put("session",session);
        mapbuf.put("command", "getSchedule");
        mapbuf.put("sequence", 1077);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        // Maps weeks 1..6 to 1 << weeks and 7 to 1 << 0, so exactly one bit is set per request:
        // weeks=3 sends 8, weeks=7 sends 1. Any other value adds no "week" key, but the message is
        // still built and returned.
        switch(weeks)
        {
            case 1:
                buf1.put("week", 2);
                break;
            case 2:
                buf1.put("week", 4);
                break;
            case 3:
                buf1.put("week", 8);
                break;
            case 4:
                buf1.put("week", 16);
                break;
            case 5:
                buf1.put("week", 32);
                break;
            case 6:
                buf1.put("week", 64);
                break;
            case 7:
                buf1.put("week", 1);
                break;
            default:
                break;
        }

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }


    public String PCT501SetupSchedule(String session,String macaddress,int ep,int weeks,double[][] schedule) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct501");
        mapbuf.put("session", session);
        mapbuf.put("command", "setSchedule");
        mapbuf.put("sequence", 1078);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        switch(weeks)
        {
            case 1:
                buf1.put("week", 2);
                break;
            case 2:
                buf1.put("week", 4);
                break;
            case 3:
                buf1.put("week", 8);
                break;
            case 4:
                buf1.put("week", 16);
                break;
            case 5:
                buf1.put("week", 32);
                break;
            case 6:
                buf1.put("week", 64);
                break;
            case 7:
                buf1.put("week", 1);
                break;
            default:
                break;
        }

        JSONArray buf2=new JSONArray();

        // A null schedule throws NullPointerException here, after the header fields are already
        // set; nothing is returned in that case.
        for (int i=0;i<schedule.length;i++) {
            JSONObject buf3=new JSONObject();
            // startTime is cast to int, which truncates toward zero (390.9 becomes 390), while
            // heatTemp and coolTemp keep their fractions. Each row needs at least three elements
            // or an ArrayIndexOutOfBoundsException is thrown; an empty array sends an empty "mode"
            // list.
            buf3.put("startTime", (int) schedule[i][0]);
            buf3.put("heatTemp", schedule[i][1]);
            buf3.put("coolTemp", schedule[i][2]);
            buf2.put(buf3);
        }

        buf1.put("mode",buf2);

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT501Register(String session,String macaddress,int ep) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct501");
        mapbuf.put("session", session);
        mapbuf.put("command", "register");
        mapbuf.put("sequence", 1079);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT501SetupAwaySchedule(String session,String macaddress,int ep,double heat,double cool) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct501");
        mapbuf.put("session", session);
        mapbuf.put("command", "setSchedule");
        mapbuf.put("sequence", 1080);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        // 128 is bit 7, outside the seven bits the weeks switches can produce, so the away
        // schedule never overlaps a day schedule that uses the same setSchedule command.
        buf1.put("week",128);

        JSONArray buf2=new JSONArray();

        JSONObject buf3=new JSONObject();
        // The away schedule is always a single entry starting at 0 holding the given heat and cool
        // values.
        buf3.put("startTime",0);
        buf3.put("heatTemp",heat);
        buf3.put("coolTemp",cool);
        buf2.put(buf3);
        buf1.put("mode",buf2);

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT501QueryAwaySchedule(String session,String macaddress,int ep) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct501");
        mapbuf.put("session", session);
        mapbuf.put("command", "getSchedule");
        mapbuf.put("sequence", 1081);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        buf1.put("week",128);

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }


    public String PCT502QueryStatus(String session,String macaddress,int ep,int cache) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct502");
        mapbuf.put("session", session);
        mapbuf.put("command", "realtime");
        mapbuf.put("sequence", 1082);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        if(cache == 1) {
            buf1.put("cache", cache);
        }

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }


    public String PCT503QueryStatus(String session,String macaddress,int ep,int cache) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "realtime");
        mapbuf.put("sequence", 1082);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        if(cache == 1) {
            buf1.put("cache", cache);
        }

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT503QuerySystemModeCfg(String session,String macaddress,int ep) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "sysModeCfg");
        mapbuf.put("sequence", 1083);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT503QueryTempLimit(String session,String macaddress,int ep) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "spLimit");
        mapbuf.put("sequence", 1084);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT503QueryAwayTemp(String session,String macaddress,int ep) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "awaySetting");
        mapbuf.put("sequence", 1085);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT503QueryAwayStatus(String session,String macaddress,int ep) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "occupancy");
        mapbuf.put("sequence", 1085);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT503SetAwayTemp(String session,String macaddress,int ep,int awayHeat,int awayCool) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "setAwayTemp");
        mapbuf.put("sequence", 1087);

        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        // Away temperatures are ints here, so unlike the PCT501 doubles they cannot carry a
        // fraction.
        buf1.put("heatTemp", awayHeat);
        buf1.put("coolTemp", awayCool);
        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT503SetHoldMode(String session,String macaddress,int ep,int occupancy,int hold,int holdDuration) throws JSONException {

        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "holdMode");
        mapbuf.put("sequence", 1088);

        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        // occupancy, hold and holdDuration are passed through unchecked as ints.
        buf1.put("occupancy", occupancy);
        buf1.put("hold", hold);
        buf1.put("holdDuration", holdDuration);
        mapbuf.put("argument", buf1);
        String value =  start+ mapbuf.toString()+end;
        return value;
    }


    public String PCT503SetSystemMode(String session,String macaddress,int ep,int sysMode) throws JSONException {

        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "sysMode");
        mapbuf.put("sequence", 1089);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        // sysMode is sent as the raw int with no mapping, unlike the PCT501 mode method, which
        // converts codes to words.
        buf1.put("sysMode", sysMode);
        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }


    public String PCT503SetTempLimit(String session,String macaddress,int ep,int heat,int cool) throws JSONException {

        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "setTemp");
        mapbuf.put("sequence", 1090);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        // This sets the limits under the keys "heat" and "cool", not the heatTemp and coolTemp
        // used by the schedule and away commands.
        buf1.put("heat", heat);
        buf1.put("cool", cool);
        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT503SetFanMode(String session,String macaddress,int ep,int fanMode) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "setFan");
        mapbuf.put("sequence", 1091);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        // fanMode goes out as the raw int, while the PCT501 fan method sends a word.
        buf1.put("fanMode", fanMode);

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT503QuerySchedule(String session,String macaddress,int ep,int weeks) throws JSONException {

        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "getSchedule");
        mapbuf.put("sequence", 1092);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        switch(weeks)
        {
            case 1:
                buf1.put("week", 2);
                break;
            case 2:
                buf1.put("week", 4);
                break;
            case 3:
                buf1.put("week", 8);
                break;
            case 4:
                buf1.put("week", 16);
                break;
            case 5:
                buf1.put("week", 32);
                break;
            case 6:
                buf1.put("week", 64);
                break;
            case 7:
                buf1.put("week", 1);
                break;
            default:
                break;
        }

        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }


    public String PCT503SetupSchedule(String session,String macaddress,int ep,int weeks,int[][] schedule) throws JSONException
    {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "setSchedule");
        mapbuf.put("sequence", 1093);
        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        // Same day-to-week mapping as the PCT501 schedule methods. Keep all four switches
        // identical so a query and a set for the same weeks value address the same bit.
        switch(weeks)
        {
            case 1:
                buf1.put("week", 2);
                break;
            case 2:
                buf1.put("week", 4);
                break;
            case 3:
                buf1.put("week", 8);
                break;
            case 4:
                buf1.put("week", 16);
                break;
            case 5:
                buf1.put("week", 32);
                break;
            case 6:
                buf1.put("week", 64);
                break;
            case 7:
                buf1.put("week", 1);
                break;
            default:
                break;
        }

        JSONArray buf2=new JSONArray();

        // Rows are sent in array order and are not sorted or checked for duplicate start times.
        // Each row needs at least three ints.
        for (int i=0;i<schedule.length;i++) {

            JSONObject buf3=new JSONObject();
            buf3.put("startTime", schedule[i][0]);
            buf3.put("heatTemp", schedule[i][1]);
            buf3.put("coolTemp", schedule[i][2]);
            buf2.put(buf3);
        }

        JSONObject buf3=new JSONObject();
        // After the caller's rows one fixed trailing entry is always appended, so "mode" holds
        // schedule.length + 1 entries. An empty schedule sends only this entry, and the caller
        // must not add it again.
        buf3.put("startTime",-1);
        buf3.put("heatTemp", -32768);
        buf3.put("coolTemp", -32768);
        buf2.put(buf3);

        buf1.put("mode",buf2);
        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT503QueryColumnName(String session,String macaddress,int ep) throws JSONException
    {

        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "getScheByte");
        mapbuf.put("sequence", 1094);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT503SetColumnName(String session,String macaddress,int ep,String columnName) throws JSONException
    {

        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "setScheByte");
        mapbuf.put("sequence", 1095);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        // The column name travels under the key "byte" as a string. A null value drops the key.
        buf1.put("byte",columnName);

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    public String PCT503ClearSchedule(String session,String macaddress,int ep) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "clrSchedule");
        mapbuf.put("sequence", 1096);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }


}
