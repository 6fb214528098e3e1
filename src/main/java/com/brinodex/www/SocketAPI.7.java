package com.brinodex.www;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON request strings for the gateway and server commands. Most of them are framed
 * between start and end; the log, arm, push and energy requests are returned as bare JSON.
 */
public class SocketAPI 
{

	/**
	 * start and end wrap every framed message, so all of those commands depend on these two
	 * fields.
	 */
	String start =new String(startflag);
	String end =new String( endflag);
	

	/**
	 * The schedule commands all carry the same fixed ieee and ep values rather than a real device
	 * address.
	 */
	public String SecurityQuerySchedule(String session,int startNum,int count) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "monitor");
		jobject.put("session", session);
		jobject.put("command", "querySchedule");
		// Each command uses its own fixed sequence number, so two requests with identical content
		// can still be told apart.
		jobject.put("sequence", 1182);
		JSONObject jobject2 = new JSONObject();
		jobject2.put("startNum", startNum);
		jobject2.put("count", count);
		jobject2.put("ieee", "FFFFFFFFFFFFFFFF");
		jobject2.put("ep", 0xff);
		jobject.put("argument", jobject2);
		message = start + jobject.toString() + end;
		return message;
	}
	
	/**
	 * "enable" is always "on" here; there is no parameter to create a disabled entry.
	 */
	public String SecuritySetupSchedule(String session,int week,int hour,boolean arming,float zone,boolean dst,String areatext) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "monitor");
		jobject.put("session", session);
		jobject.put("command", "setupSchedule");
		jobject.put("sequence", 1183);
		JSONObject jobject2 = new JSONObject();
		JSONArray jarray = new JSONArray();
		JSONObject jobject3 = new JSONObject();
		// The week value is computed from the hour as well, so a change to hour can change week.
		jobject3.put("week", onSetWeekSelect(week, hour, zone, dst,areatext));
		jobject3.put("workTime", onSetHourSelect(hour, zone, dst,areatext));
		if(arming)
			jobject3.put("arming", true);
		else
			jobject3.put("arming", false);
		jobject3.put("enable", "on");
		jarray.put(jobject3);
		jobject2.put("schedule", jarray);
		jobject2.put("ieee", "FFFFFFFFFFFFFFFF");
		jobject2.put("ep", 0xff);
		jobject.put("argument", jobject2);
		message = start + jobject.toString() + end;
		return message;
	}
	
	/**
	 * Delete, enable and change have to describe an entry with the same week, hour, zone, dst and
	 * areatext used when it was set up, or the converted values will differ.
	 */
	public String SecurityDeleteOneSchedule(String session,int week,int hour,boolean arming,boolean enable,float zone,boolean dst,String areatext) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "monitor");
		jobject.put("session", session);
		jobject.put("command", "delSchedule");
		jobject.put("sequence", 1184);
		JSONObject jobject2 = new JSONObject();
		JSONArray jarray = new JSONArray();
		JSONObject jobject3 = new JSONObject();
		jobject3.put("week", onSetWeekSelect(week, hour, zone, dst,areatext));
		jobject3.put("workTime", onSetHourSelect(hour, zone, dst,areatext));
		if(arming)
			jobject3.put("arming", true);
		else
			jobject3.put("arming", false);
		jobject3.put("enable", "on");
		// Because put replaces an existing key, this flag decides the final "enable" value.
		if(enable)
			jobject3.put("enable", "on");
		else
			jobject3.put("enable", "off");
		jarray.put(jobject3);
		jobject2.put("delete", jarray);
		jobject2.put("ieee", "FFFFFFFFFFFFFFFF");
		jobject2.put("ep", 0xff);
		jobject.put("argument", jobject2);
		message = start + jobject.toString() + end;
		return message;
	}
	
	public String SecurityEnableOneSchedule(String session,int week,int hour,boolean arming,boolean enable,float zone,boolean dst,String areatext) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "monitor");
		jobject.put("session", session);
		jobject.put("command", "enableSchedule");
		jobject.put("sequence", 1185);
		JSONObject jobject2 = new JSONObject();
		JSONArray jarray = new JSONArray();
		JSONObject jobject3 = new JSONObject();
		jobject3.put("week", onSetWeekSelect(week, hour, zone, dst,areatext));
		jobject3.put("workTime", onSetHourSelect(hour, zone, dst,areatext));
		if(arming)
			jobject3.put("arming", true);
		else
			jobject3.put("arming", false);
		jobject3.put("enable", "on");
		if(enable)
			jobject3.put("enable", "on");
		else
			jobject3.put("enable", "off");
		jarray.put(jobject3);
		jobject2.put("enable", jarray);
		jobject2.put("ieee", "FFFFFFFFFFFFFFFF");
		jobject2.put("ep", 0xff);
		jobject.put("argument", jobject2);
		message = start + jobject.toString() + end;
		return message;
	}
	
	/**
	 * Unlike the other schedule commands, the old and new entries go as flat src/des fields rather
	 * than inside an array.
	 */
	public String SecurityChangeSchedule(String session,int srcweek,int srchour,boolean srcarming,boolean srcenable,int desweek,int deshour,boolean desarming,boolean desenable,float zone,boolean dst,String areatext) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "monitor");
		jobject.put("session", session);
		jobject.put("command", "changeSchedule");
		jobject.put("sequence", 1186);
		JSONObject jobject2 = new JSONObject();

		
		// Both the src and des entries are converted with the same zone, dst and areatext.
		jobject2.put("srcWeek", onSetWeekSelect(srcweek, srchour, zone, dst,areatext));
		jobject2.put("srcWorkTime", onSetHourSelect(srchour, zone, dst,areatext));
		if(srcarming)
			jobject2.put("srcArming", true);
		else
			jobject2.put("srcArming", false);

		if(srcenable)
			jobject2.put("srcEnable", "on");
		else
			jobject2.put("srcEnable", "off");
		
		jobject2.put("desWeek", onSetWeekSelect(desweek, deshour, zone, dst,areatext));
		jobject2.put("desWorkTime", onSetHourSelect(deshour, zone, dst,areatext));
		if(desarming)
			jobject2.put("desArming", true);
		else
			jobject2.put("desArming", false);
		if(desenable)
			jobject2.put("desEnable", "on");
		else
			jobject2.put("desEnable", "off");
		
		jobject2.put("ieee", "FFFFFFFFFFFFFFFF");
		jobject2.put("ep", 0xff);
		jobject.put("argument", jobject2);
		message = start + jobject.toString() + end;
		return message;
	}
	
	public String SecurityReadRecordInfo(String session,int start_cell,int count_cell) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "sensor");
		jobject.put("session", session);
		jobject.put("command", "sync");
		jobject.put("sequence", 1187);
		
		JSONObject jobject2 = new JSONObject();
		jobject2.put("start", start_cell);
		jobject2.put("number", count_cell);
		jobject.put("argument", jobject2);
		message = start + jobject.toString() + end;
		return message;
	}
	
	public String NetworkQueryStatus(String session) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "netConfig");
		jobject.put("session", session);
		jobject.put("command", "netMode");
		jobject.put("sequence", 1189);

		message = start + jobject.toString() + end;
		return message;
	}
	
	/**
	 * Same payload as NetworkQueryStatus; only the sequence (1190 instead of 1189) differs, so the
	 * reply can be routed to a different handler.
	 */
	public String NetworkQueryStatusAndEdit(String session) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "netConfig");
		jobject.put("session", session);
		jobject.put("command", "netMode");
		jobject.put("sequence", 1190);

		message = start + jobject.toString() + end;
		return message;
	}
	
	public String NetworkSetupMode(String session,int mode) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "netConfig");
		jobject.put("session", session);
		jobject.put("command", "netMode");
		jobject.put("sequence", 1191);
		JSONObject jobject2 = new JSONObject();
		// A mode other than 0, 1 or 2 sends an empty argument object.
		switch(mode)
		{
		case 0:
			jobject2.put("netMode", "directLink");
			break;
		case 1:
			jobject2.put("netMode", "wlan");
			break;
		case 2:
			jobject2.put("netMode", "cloud");
			break;
		}
		jobject.put("argument", jobject2);
		message = start + jobject.toString() + end;
		return message;
	}
	
	public String NetworkQueryCurrentDeviceName(String session) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "system");
		jobject.put("session", session);
		jobject.put("command", "version");
		jobject.put("sequence", 1192);

		message = start + jobject.toString() + end;
		return message;
	}
	
	public String NetworkSetupDomainName(String session,String domainName,String ipAddr,String portNum,String sslPortNum) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "netConfig");
		jobject.put("session", session);
		jobject.put("command", "config");
		jobject.put("sequence", 1193);
		JSONObject jobject2 = new JSONObject();
		// Null inputs are sent as empty strings so that all four keys are always present. org.json
		// drops a key that is put with a null value.
		if(domainName!=null)
		jobject2.put("web", domainName);
		else
		jobject2.put("web", "");
		if(portNum!=null)
		jobject2.put("portNum", portNum);
		else
			jobject2.put("portNum", "");
		if(ipAddr!=null)
		jobject2.put("ipAddr", ipAddr);
		else
			jobject2.put("ipAddr", "");
		if(sslPortNum!=null)
			jobject2.put("sslPortNum", sslPortNum);
		else
		jobject2.put("sslPortNum", "");
		jobject.put("argument", jobject2);
		message = start + jobject.toString() + end;
		return message;
	}
	
	public String NetworkQueryCurrentDomainName(String session) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "netConfig");
		jobject.put("session", session);
		jobject.put("command", "config");
		jobject.put("sequence", 1194);

		message = start + jobject.toString() + end;
		return message;
	}
	
	public String NetworkRegisterDevice(String session,String userName,String pwd) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "netConfig");
		jobject.put("session", session);
		jobject.put("command", "register");
		jobject.put("sequence", 1195);
		JSONObject jobject2 = new JSONObject();
		jobject2.put("username", userName);
		jobject2.put("password", pwd);
		jobject.put("argument", jobject2);
		message = start + jobject.toString() + end;
		return message;
	}
	
	public String NetworkQueryRegisterDeviceInfo(String session) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "netConfig");
		jobject.put("session", session);
		jobject.put("command", "getRegister");
		jobject.put("sequence", 1196);

		message = start + jobject.toString() + end;
		return message;
	}
	
	/**
	 * This request has no session key but is still framed with start and end.
	 */
	public String PhoneQueryRegisterFromServer(String mac) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "server");
		jobject.put("command", "getreg");
		jobject.put("sequence", 1198);
		
		JSONObject jobject2 = new JSONObject();
		jobject2.put("mac", mac);
		jobject.put("argument", jobject2);
		
		message = start + jobject.toString() + end;
		return message;
	}
	
	public String NetworkModifyPassword(String session,String mac,String username,String oldPwd,String newPwd) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "system");
		jobject.put("session", session);
		jobject.put("command", "modify");
		jobject.put("sequence", 1197);
		
		JSONObject jobject2 = new JSONObject();
		jobject2.put("mac", mac);
		jobject2.put("username", username);
		jobject2.put("oldPassword", oldPwd);
		jobject2.put("newPassword", newPwd);
		jobject.put("argument", jobject2);
		
		
		message = start + jobject.toString() + end;
		return message;
	}
	
	public String UpgradeStartDownGateway(String session,int version,String filex3,String filezb,String urlx3,String urlzb,String verifyx3,String verifyzb,String chiptype) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "upgrade");
		jobject.put("session", session);
		jobject.put("command", "download");
		jobject.put("sequence", 1200);
		JSONObject jobject2 = new JSONObject();
		jobject2.put("version", version);
		
		jobject2.put("filex3", filex3);
		jobject2.put("filezb", filezb);
		jobject2.put("urlx3", urlx3);
		jobject2.put("urlzb", urlzb);
		jobject2.put("verifyx3", verifyx3);
		jobject2.put("verifyzb", verifyzb);
		jobject2.put("chiptype", chiptype);
		
		jobject.put("argument", jobject2);
		
		
		message = start + jobject.toString() + end;
		return message;
	}

	/**
	 * This request is returned without the start/end framing.
	 */
	public String LogsIeees(String user,String password) throws JSONException {

		JSONObject jobject = new JSONObject();
		jobject.put("type", "server");	
		jobject.put("command", "rieees");	
		JSONObject jobject2 = new JSONObject();
		jobject2.put("user", user);
		jobject2.put("pass", password);
		jobject.put("argument",  jobject2);
		String message =jobject.toString();
		return  message;
		}
	

	/**
	 * Ieees must not be null. Each map needs a non-null "ieee" entry, or toString throws. A
	 * missing "ep" leaves that key out, because org.json removes keys put with null. An empty list
	 * sends an empty "ieees" array.
	 */
	public String LogSearch(String user,String password,int inObject,int num,int toatalNum,long starttime,long endtime,List<Map<String, Object>> Ieees,int status,int animationType,int zoneType, int notifyStatus) throws JSONException {

		 
		JSONObject jobject = new JSONObject();

		jobject.put("type", "server");	
		jobject.put("command", "rsearch");	
		JSONObject jobject2 = new JSONObject();
		jobject2.put("user", user);
		jobject2.put("pass", password);
		jobject2.put("rtype", inObject);
		// Note the crossing: rpagecount takes toatalNum and rpage takes num. ArmSearch takes rpage
		// and rpagecount directly.
		jobject2.put("rpagecount", toatalNum);
		jobject2.put("rpage", num);
		JSONObject jobject3 = new JSONObject();
		jobject3.put("sutc", starttime);
		jobject3.put("eutc", endtime);
		jobject3.put("status", status);
		jobject3.put("astatus", notifyStatus);
		jobject3.put("alarm", animationType);
		jobject3.put("zoneType", zoneType);	
		JSONArray jarray = new JSONArray();
		for(int i=0;i<Ieees.size();i++)
		{
			JSONObject jobject4 = new JSONObject();
			jobject4.put("ieee", Ieees.get(i).get("ieee").toString());
			jobject4.put("ep", Ieees.get(i).get("ep"));
			jarray.put(jobject4);
		}
		jobject3.put("ieees", jarray);
		
		jobject2.put("rcon", jobject3);
		
		jobject.put("argument",  jobject2);
		String message =jobject.toString();

		return  message;
		}
	
	/**
	 * Same "rsearch" command as LogSearch, with active/astatus filters in place of device and
	 * alarm filters.
	 */
	public String ArmSearch(String user,String pass,int rtype,int rpage,int rpagecount,long sutc,long eutc,int active,int astatus) throws JSONException {

		JSONObject jobject = new JSONObject();

		jobject.put("type", "server");	
		jobject.put("command", "rsearch");	
		JSONObject jobject2 = new JSONObject();
		jobject2.put("user", user);
		jobject2.put("pass", pass);
		jobject2.put("rtype", rtype);
		jobject2.put("rpagecount", rpagecount);
		jobject2.put("rpage", rpage);
		JSONObject jobject3 = new JSONObject();
		jobject3.put("sutc", sutc);
		jobject3.put("eutc", eutc);
		jobject3.put("active", active);
		jobject3.put("astatus", astatus);
		
		jobject2.put("rcon", jobject3);
		
		jobject.put("argument",  jobject2);
		String message =jobject.toString();

		return  message;
		}

	/**
	 * Returns null when nieee is null. ep and devicetype must be at least as long as nieee, or
	 * indexing throws ArrayIndexOutOfBoundsException. zonetype is read only for device types
	 * 0x0402 and 0x0403.
	 */
	public String MultideviceRequest(String session,String[] nieee,int[] ep,int[] devicetype,int[] zonetype,int remoteCache) throws JSONException {
		
		String message =null;
		if(nieee==null)
		{
		return message;
		}
		else
		{
			
			JSONObject jobject = new JSONObject();
			jobject.put("type", "state");
			jobject.put("session", session);
			jobject.put("command", "multidev");
			// 1199 is the sequence of the whole request; each device entry below may carry its own
			// sequence.
			jobject.put("sequence", 1199);
			JSONObject jobject2 = new JSONObject();
			JSONArray jarray = new JSONArray();
			for(int i=0;i<nieee.length;i++)
			{
				JSONObject jobject3 = new JSONObject();
				jobject3.put("ieee", nieee[i]);
				jobject3.put("ep", ep[i]);
				jobject3.put("devtype", devicetype[i]);	
				
				// The cache key is sent only when remoteCache is exactly 1; any other value leaves
				// it out.
				if(remoteCache==1)
				{
				jobject3.put("cache", remoteCache);
				}
				
				
				// reply sequence depends on the device type (and zone type for IAS devices)
				switch(devicetype[i])
				{
				case 0x0009:
				case 0x000d:
				case 0x0051:
					jobject3.put("sequence", 1121);
					break;
					
				// 0x0100–0x0102 and 0x0220 share sequence 1142.
				case 0x0100:
				case 0x0101:
				case 0x0102:
					jobject3.put("sequence", 1142);
					break;
					
				case 0x0106:
					jobject3.put("sequence", 1174);
					break;
					
				case 0x0220:
					jobject3.put("sequence", 1142);
					break;
					
				case 0x0301:
					jobject3.put("sequence", 1076);
					break;
					
				case 0x0302:
					jobject3.put("sequence", 1169);
					break;
					
				// For 0x0402 the sequence is chosen by zone type. An unlisted zone type leaves the
				// entry without a sequence, as does any unlisted device type.
				case 0x0402:
					switch(zonetype[i])
					{
					
					case 0x0d:
						jobject3.put("sequence", 1165);
						break;
						
					case 0x15:
						jobject3.put("sequence", 1164);
						break;
						
					case 0x28:
						jobject3.put("sequence", 1166);
						break;
						
					case 0x2a:
						jobject3.put("sequence", 1167);
						break;
						
					case 0x2b:
						jobject3.put("sequence", 1168);
						break;
						
					case 0x2c:
						jobject3.put("sequence", 1172);
						break;
						
					case 0x2d:
						jobject3.put("sequence", 1173);
						break;
						
					}	
					break;
					
				// 0x0403 only gets a sequence for zone type 0x0225.
				case 0x0403:
					switch(zonetype[i])
					{
					case 0x0225:
						jobject3.put("sequence", 1175);
						break;
						
					}
					break;
					
				case 0x8302:
					jobject3.put("sequence", 1170);
					break;
				case 0x9302:
					jobject3.put("sequence", 1171);
					break;
				case 0xc201:
					jobject3.put("sequence", 1098);
					break;
				case 0xc301:
				case 0xc302:
					jobject3.put("sequence", 1082);
					break;

					
				}
				
				jarray.put(jobject3);
			}
			
			jobject2.put("deviceList", jarray);
			
			jobject.put("argument",  jobject2);
			
			message = jobject.toString();
			
			// Framing is added only after the whole list is built, so a failing put throws before
			// any message is returned.
			message = start + message + end;
		}
		return message;
		
	}
	
	public String PushGoogleToken(String session,String mac,String token) throws JSONException {
		
		JSONObject jobject = new JSONObject();
		

			jobject.put("type", "server");
			jobject.put("command", "pushlogin");
			jobject.put("session", session);
			
			JSONObject jobject2 = new JSONObject();
			jobject2.put("mac", mac);
			jobject2.put("token", token);
			// The apptype string is sent unchanged with every token.
			jobject2.put("apptype", "2-9.3");
			
			
			jobject.put("argument",  jobject2);
			
			String message = jobject.toString();
			
		
		return message;
		
	}
	
	public String energyGetYear(String session,String mac,String ieee,int ep, float timeZone, int line) throws JSONException {
		
		JSONObject jobject = new JSONObject();
		

			jobject.put("type", "server");
			if(line == 0xff)
			{
				jobject.put("command", "energylog");
			}
			else
			{
				jobject.put("command", "three_energy_log");
			}
			
			jobject.put("session", session);
			
			
			JSONObject jobject2 = new JSONObject();
			jobject2.put("mac", mac);
			jobject2.put("ieee", ieee);
			jobject2.put("ep", ep);
			jobject2.put("mode", "year");
			// A NaN or infinite timeZone makes org.json throw JSONException here.
			jobject2.put("timezone", timeZone);	
			if(line != 0xff)
			{
				jobject2.put("line", line);
				if(line == 0)
				{
					jobject2.put("dtype", 0);
				}
				else
				{
					jobject2.put("dtype", 1);
				}
				
			}		
		
			jobject.put("argument",  jobject2);
			
			String message = jobject.toString();
			
		
		return message;
		
	}
	
	/**
	 * Same line/0xff rule as energyGetYear, and it adds the year to query.
	 */
	public String energyGetMonth(String session,String mac,String ieee,int ep, float timeZone,int year, int line) throws JSONException {
		
		JSONObject jobject = new JSONObject();
		

			jobject.put("type", "server");
			if(line == 0xff)
			{
				jobject.put("command", "energylog");
			}
			else
			{
				jobject.put("command", "three_energy_log");
			}
			jobject.put("session", session);
			
			
			JSONObject jobject2 = new JSONObject();
			jobject2.put("mac", mac);
			jobject2.put("ieee", ieee);
			jobject2.put("ep", ep);
			jobject2.put("year", year);
			jobject2.put("timezone", timeZone);
			jobject2.put("mode", "month");	

			if(line != 0xff)
			{
				jobject2.put("line", line);
				if(line == 0)
				{
					jobject2.put("dtype", 0);
				}
				else
				{
					jobject2.put("dtype", 1);
				}
				
			}		
		
			jobject.put("argument",  jobject2);
			
			String message = jobject.toString();
			
		
		return message;
		
	}
	
	/**
	 * Same line/0xff rule as energyGetYear. year and month select the month whose days are
	 * returned.
	 */
	public String energyGetDay(String session,String mac,String ieee,int ep, float timeZone,int year,int month, int line) throws JSONException {
		
		JSONObject jobject = new JSONObject();
		

			jobject.put("type", "server");
			if(line == 0xff)
			{
				jobject.put("command", "energylog");
			}
			else
			{
				jobject.put("command", "three_energy_log");
			}
			jobject.put("session", session);
			
			
			JSONObject jobject2 = new JSONObject();
			jobject2.put("mac", mac);
			jobject2.put("ieee", ieee);
			jobject2.put("ep", ep);
			jobject2.put("year", year);
			jobject2.put("month", month);
			jobject2.put("timezone", timeZone);
			jobject2.put("mode", "day");	
			
			if(line != 0xff)
			{
				jobject2.put("line", line);
				if(line == 0)
				{
					jobject2.put("dtype", 0);
				}
				else
				{
					jobject2.put("dtype", 1);
				}
				
			}
		
			jobject.put("argument",  jobject2);
			
			String message = jobject.toString();
			
		
		return message;
		
	}
	
}
