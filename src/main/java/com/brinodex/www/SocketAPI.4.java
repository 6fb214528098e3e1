package com.brinodex.www;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON command frames for the socket protocol. Each method returns start + JSON + end,
 * where the JSON carries type, session, command, a fixed per-command sequence and an "argument"
 * object holding the device ieee and ep. Nothing is sent from this class; callers get the framed
 * string.
 */
public class SocketAPI {
	
	/**
	 * Every frame returned by this class begins with start and ends with end, both built once per
	 * instance.
	 */
	String start = new String(startflag);
	String end = new String(endflag);
	
	/**
	 * This frame uses type "pct503"; every other method here uses "wa201".
	 */
	public String PCT503ClearScheduleColumnName(String session,String macaddress,int ep) throws JSONException
	{
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "pct503");
		mapbuf.put("session",session);
		mapbuf.put("command", "clrScheByte");
		mapbuf.put("sequence", 1097);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WA201QueryStatus(String session,String macaddress,int ep,int cache) throws JSONException
	{

		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session", session);
		mapbuf.put("command", "realtime");
		mapbuf.put("sequence", 1098);

		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);

		// Only the value 1 adds the "cache" key; 0 or any other value omits the key rather than
		// sending it.
		if( cache == 1 )
		{
			buf1.put("cache", cache);
		}

		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;

		return value;
	}

	public String WA201SetTemperature(String session,String macaddress,int ep,double heatTemp,double coolTemp) throws JSONException
	{
		 final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "setTemp");
		mapbuf.put("sequence", 1099);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		// org.json rejects NaN and infinite doubles, so such a heatTemp or coolTemp makes put
		// throw JSONException and no frame is returned.
		buf1.put("heatTemp", heatTemp);
		buf1.put("coolTemp", coolTemp);
		
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WA201SetSystem(String session,String macaddress,int ep,int dstMode) throws JSONException
	{
		 final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "mode");
		mapbuf.put("sequence", 1100);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		// dstMode 1 to 6 picks the mode string; any other value omits "mode" and the frame carries
		// only ieee and ep.
		switch (dstMode)
		{
		case 1:
			buf1.put("mode", "heat");
			break;
		case 2:
			buf1.put("mode", "cool");
			break;
		case 3:
			buf1.put("mode", "auto");
			break;
		case 4:
			buf1.put("mode", "dry");
			break;
		case 5:
			buf1.put("mode", "off");
			break;
		case 6:
			buf1.put("mode", "fanOnly");
			break;
		default:
			break;
		}
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WA201SetSwing(String session,String macaddress,int ep,int dstdirection) throws JSONException
	{
		 final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "direction");
		mapbuf.put("sequence", 1102);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		// dstdirection 1 to 4 picks the direction; any other value omits "direction" from the
		// argument.
		switch (dstdirection)
		{
		case 1:
			buf1.put("direction", "up");
			break;
		case 2:
			buf1.put("direction", "middle");
			break;
		case 3:
			buf1.put("direction", "down");
			break;
		case 4:
			buf1.put("direction", "auto");
			break;
		default:
			break;
		}
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * Despite the method name, this builds the "airFlow" command; dstflow 1 to 4 picks the level
	 * and any other value omits the key.
	 */
	public String WA201SetPower(String session,String macaddress,int ep,int dstflow) throws JSONException
	{
		 final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "airFlow");
		mapbuf.put("sequence", 1101);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		switch (dstflow)
		{
		case 1:
			buf1.put("airFlow", "strong");
			break;
		case 2:
			buf1.put("airFlow", "medium");
			break;
		case 3:
			buf1.put("airFlow", "weak");
			break;
		case 4:
			buf1.put("airFlow", "auto");
			break;
		default:
			break;
		}
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WA201SetupPair(String session,String macaddress,int ep,int code) throws JSONException
	{
		
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "setCode");
		mapbuf.put("sequence", 1103);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		buf1.put("setcode", code);
		
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}


	public String WA201QueryPair(String session,String macaddress,int ep) throws JSONException
	{
		
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "getCode");
		mapbuf.put("sequence", 1104);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WA201ScanPair(String session,String macaddress,int ep,int searchCode) throws JSONException
	{
		
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "searchCode");
		mapbuf.put("sequence", 1105);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		switch (searchCode)
		{
		case 1:
			// Codes 1 to 6 map to 61439 + searchCode, e.g. searchCode 3 sends 61442. Any other
			// value leaves "searchcode" out, and the frame is still built with only ieee and ep.
			buf1.put("searchcode", 61440);
			break;
		case 2:
			buf1.put("searchcode", 61441);
			break;
		case 3:
			buf1.put("searchcode", 61442);
			break;
		case 4:
			buf1.put("searchcode", 61443);
			break;
		case 5:
			buf1.put("searchcode", 61444);
			break;
		case 6:
			buf1.put("searchcode", 61445);
			break;
		default:
			break;
		}
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * Same "searchCode" command as WA201ScanPair, but with sequence 1106 and Brand passed through
	 * unmapped.
	 */
	public String WA201ScanBrandPair(String session,String macaddress,int ep,int Brand) throws JSONException
	{
		
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "searchCode");
		mapbuf.put("sequence", 1106);
		
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		buf1.put("searchcode", Brand);

		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}
	
	public String WA201StudyPair(String session,String macaddress,int ep,int learn) throws JSONException
	{
		
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "learn");
		// A learn value of 0xff (255) goes out with sequence 3107 instead of 1107; every other
		// value, including 0, uses 1107.
		if(learn==0xff)
		{
			mapbuf.put("sequence", 3107);
		}
		else
		{
			mapbuf.put("sequence", 1107);
		}
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		buf1.put("learn", learn);
		
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}
	
	public String WA201SendPair(String session,String macaddress,int ep,int code) throws JSONException
	{
		
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "learnEmit");
		mapbuf.put("sequence", 1108);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		buf1.put("learnEmit", code);
		
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WA201DelStudysContent(String session,String macaddress,int ep,int group) throws JSONException
	{
		
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "delStudyGroup");
		mapbuf.put("sequence", 1109);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		buf1.put("group", group);
		
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}
	
	public String WA201SetupStudyPairName(String session,String macaddress,int ep,int[] group,String[] name) throws JSONException
	{
		
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "setLearnName");
		mapbuf.put("sequence", 1110);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		final JSONArray buf2 = new JSONArray();
		// The loop runs over group.length, so name needs at least as many entries or name[i]
		// throws ArrayIndexOutOfBoundsException; surplus names are ignored. An empty group array
		// sends an empty learnName list.
		for (int i = 0; i < group.length; i++) {
			JSONObject buf3 = new JSONObject();
			buf3.put("group",group[i]);
			buf3.put("name", name[i]);
			buf2.put(buf3);
		}
		buf1.put("learnName", buf2);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WA201QueryStudyPairName(String session,String macaddress,int ep) throws JSONException
	{
		
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "getLearnName");
		mapbuf.put("sequence", 1111);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		buf1.put("getLearnName", 15);

		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}
	
	public String WA201QueryStudyState(String session,String macaddress,int ep) throws JSONException
	{
		
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "getLearnState");
		mapbuf.put("sequence", 1112);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WA201QueryStudyGroupName(String session,String macaddress,int ep,int groupNum) throws JSONException
	{
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "getStudyGroup");
		mapbuf.put("sequence", 1113);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		buf1.put("group",groupNum);
		
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}
	
	public String WA201SetupStudyGroupName(String session,String macaddress,int ep,int groupNum,String name) throws JSONException
	{
		
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session",session);
		mapbuf.put("command", "writeStduyGroupName");
		mapbuf.put("sequence", 1114);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		buf1.put("group",groupNum);
		buf1.put("name", name);
		
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WA201QueryScheduleCount(String session,String ieee,int ep) throws JSONException
	{
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session", session);
		mapbuf.put("command", "queryScheduleNum");
		final JSONObject buf1 = new JSONObject();
		buf1.put("ieee", ieee);
		buf1.put("ep", ep);
		mapbuf.put("argument", buf1);
		mapbuf.put("sequence",1115);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * Asks for count entries starting at startNum; neither value is range-checked here.
	 */
	public String WA201QuerySchedule(String session,String ieee,int ep,int startCount,int num) throws JSONException
	{
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session", session);
		mapbuf.put("command", "querySchedule");
		mapbuf.put("sequence",1116);
		
		final JSONObject buf1 = new JSONObject();
		buf1.put("startNum", startCount);
		buf1.put("count", num);
		buf1.put("ieee", ieee);
		buf1.put("ep", ep);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WA201SetupSchedule(String session,String ieee,int ep,int week,int time,int mode,int arg,float timezone,boolean dst,String area) throws JSONException
	{
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session", session);
		mapbuf.put("command", "setupSchedule");
		mapbuf.put("sequence",1117);
		
		final JSONObject buf1 = new JSONObject();
		
		final JSONArray buf2 = new JSONArray();
		final JSONObject buf3 = new JSONObject();
		// week and workTime come from the same time, timezone, dst and area. The delete, enable
		// and change methods use the same two helpers, so passing them the values used here yields
		// the same week and workTime.
		buf3.put("week", onSetWeekSelect(week,time,timezone,dst,area));
		buf3.put("workTime", onSetHourSelect(time,timezone,dst,area));
		// Schedule modes are numbered from 0 here, unlike WA201SetSystem which starts at 1. There
		// is no case 5 in this method, so 5 omits "switchgear", while the delete, enable and
		// change methods map 5 to "off".
		switch (mode)
		{
		case 0:
			buf3.put("switchgear", "heat");
			break;
		case 1:
			buf3.put("switchgear", "cool");
			break;
		case 2:
			buf3.put("switchgear", "auto");
			break;
		case 3:
			buf3.put("switchgear", "close");
			break;
		case 4:
			buf3.put("switchgear", "other");
			break;
		default:
			break;
		}
		// New entries are always sent enabled; "enable" is fixed to "on" whatever the arguments.
		buf3.put("enable", "on");
		buf3.put("arg", arg);
		// The schedule array always holds exactly one entry.
		buf2.put(buf3);
		
		buf1.put("schedule", buf2);
		
		buf1.put("ieee", ieee);
		buf1.put("ep", ep);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;

	}

	public String WA201DeleteOneSchedule(String session,String ieee,int ep,int week,int time,int mode,boolean enable,float timezone,boolean dst,String area) throws JSONException
	{
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session", session);
		mapbuf.put("command", "delSchedule");
		mapbuf.put("sequence",1118);
		
		final JSONObject buf1 = new JSONObject();
		
		final JSONArray buf2 = new JSONArray();
		final JSONObject buf3 = new JSONObject();
		buf3.put("week", onSetWeekSelect(week,time,timezone,dst,area));
		buf3.put("workTime", onSetHourSelect(time,timezone,dst,area));
		switch (mode)
		{
		case 0:
			buf3.put("switchgear", "heat");
			break;
		case 1:
			buf3.put("switchgear", "cool");
			break;
		case 2:
			buf3.put("switchgear", "auto");
			break;
		case 3:
			buf3.put("switchgear", "close");
			break;
		case 4:
			buf3.put("switchgear", "other");
			break;
		case 5:
			buf3.put("switchgear", "off");
			break;
		default:
			break;
		}
		if( enable == true )
			buf3.put("enable", "on");
		else
			buf3.put("enable", "off");
		
		buf2.put(buf3);
		
		// The single entry goes under "delete"; unlike a set-up entry, "enable" follows the
		// argument and "arg" is not sent.
		buf1.put("delete", buf2);
		
		buf1.put("ieee", ieee);
		buf1.put("ep", ep);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WA201EnableOneSchedule(String session,String ieee,int ep,int week,int time,int mode,boolean enable,float timezone,boolean dst,String area) throws JSONException
	{
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session", session);
		mapbuf.put("command", "enableSchedule");
		mapbuf.put("sequence",1119);

		final JSONObject buf1 = new JSONObject();
		
		final JSONArray buf2 = new JSONArray();
		final JSONObject buf3 = new JSONObject();
		buf3.put("week", onSetWeekSelect(week,time,timezone,dst,area));
		buf3.put("workTime", onSetHourSelect(time,timezone,dst,area));
		switch (mode)
		{
		case 0:
			buf3.put("switchgear", "heat");
			break;
		case 1:
			buf3.put("switchgear", "cool");
			break;
		case 2:
			buf3.put("switchgear", "auto");
			break;
		case 3:
			buf3.put("switchgear", "close");
			break;
		case 4:
			buf3.put("switchgear", "other");
			break;
		case 5:
			buf3.put("switchgear", "off");
			break;
		default:
			break;
		}
		if( enable == true )
			buf3.put("enable", "on");
		else
			buf3.put("enable", "off");
		buf2.put(buf3);
		
		// The array key is "enable", the same name as the on/off flag inside each entry.
		buf1.put("enable", buf2);
		
		buf1.put("ieee", ieee);
		buf1.put("ep", ep);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WA201ChangeSchedule(String session,String ieee,int ep,int srcWeek,int srcTime,int srcMode,boolean srcEnable,int srcArg,int desWeek,int desTime,int desMode,boolean desEnable,int desArg,float timezone,boolean dst,String area) throws JSONException
	{
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session", session);
		mapbuf.put("command", "changeSchedule");
		mapbuf.put("sequence",1120);

		// src fields describe the entry as it was and des fields its replacement. They are flat
		// keys on the argument rather than entries in an array, and both sides share one timezone,
		// dst and area.
		final JSONObject buf1 = new JSONObject();
		//Change before content
		buf1.put("srcWeek", onSetWeekSelect(srcWeek,srcTime,timezone,dst,area));
		buf1.put("srcWorkTime", onSetHourSelect(srcTime,timezone,dst,area));
		switch (srcMode)
		{
		case 0:
			buf1.put("srcSwitchgear", "heat");
			break;
		case 1:
			buf1.put("srcSwitchgear", "cool");
			break;
		case 2:
			buf1.put("srcSwitchgear", "auto");
			break;
		case 3:
			buf1.put("srcSwitchgear", "close");
			break;
		case 4:
			buf1.put("srcSwitchgear", "other");
			break;
		case 5:
			buf1.put("srcSwitchgear", "off");
			break;
		default:
			break;
		}
		if( srcEnable == true )
			buf1.put("srcEnable", "on");
		else
			buf1.put("srcEnable", "off");
		buf1.put("srcArg", srcArg);
		//Change after content
		buf1.put("desWeek", onSetWeekSelect(desWeek,desTime,timezone,dst,area));
		buf1.put("desWorkTime", onSetHourSelect(desTime,timezone,dst,area));
		switch (desMode)
		{
		case 0:
			buf1.put("desSwitchgear", "heat");
			break;
		case 1:
			buf1.put("desSwitchgear", "cool");
			break;
		case 2:
			buf1.put("desSwitchgear", "auto");
			break;
		case 3:
			buf1.put("desSwitchgear", "close");
			break;
		case 4:
			buf1.put("desSwitchgear", "other");
			break;
		case 5:
			buf1.put("desSwitchgear", "off");
			break;
		default:
			break;
		}
		if( desEnable == true )
			buf1.put("desEnable", "on");
		else
			buf1.put("desEnable", "off");
		buf1.put("desArg", desArg);
		buf1.put("ieee", ieee);
		buf1.put("ep", ep);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

}
