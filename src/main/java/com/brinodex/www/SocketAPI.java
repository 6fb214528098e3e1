package com.brinodex.www;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Builds and parses the framed JSON messages exchanged with the device. Every outgoing message is
 * the JSON text wrapped in a 0x02 start character and a 0x03 end character.
 */
public class SocketAPI {
	byte[] startflag = { 0x02 };
	byte[] endflag = { 0x03 };
	/**
	 * new String uses the platform default charset. 0x02 and 0x03 are ASCII control codes and
	 * decode to one character each in common charsets, which the one-character substrings in
	 * RecieveData rely on.
	 */
	String start = new String(startflag);
	String end = new String(endflag);
	/**
	 * 24 * 60 * 60 = 86400, one day in seconds.
	 */
	int TESTTIME = 24 * 60 * 60;
	Sequence seq = new Sequence();

	public Map<String, Object> RecieveData(String data) throws JSONException {
		Map<String, Object> map = new HashMap<String, Object>();
		int start1 = data.indexOf(start);
		int end1 = data.indexOf(end);
		// Input lacking either marker returns an empty map rather than throwing.
		if (start1 >= 0 && end1 >= 0) {
			String startBuf = data.substring(start1, start1 + 1);
			String endBuf = data.substring(end1, end1 + 1);
			if (startBuf.equals(start) && endBuf.equals(end)) {
				// The first and last characters are dropped without using the found marker
				// positions. The frame must therefore start with 0x02 at index 0 and end with 0x03
				// as its last character, or stray characters end up in the text handed to the JSON
				// parser.
				String s = data.substring(1, data.length() - 1);
				JSONTokener jsonParser = new JSONTokener(s);
				// A payload that is not a JSON object fails this cast with ClassCastException.
				// Malformed text throws JSONException to the caller.
				JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
				// optString yields an empty string for a missing key, so a message without "type"
				// falls through to the final else branch.
				String type = jsonObj.optString("type").toString();
				if (type.equals("update")) {
					String comm = jsonObj.optString("command").toString();
					Resolve resolve = new Resolve();
					// An unrecognised command leaves the map empty. Both "SumEnergyConsumed" and
					// "InsActivePower" go to the same three-phase handler.
					if (comm.equals("pct501")) {
						map = resolve.UpdatePCT501(s);
					} else if (comm.equals("sensor")) {
						map = resolve.UpdateSensor(s);
					} else if (comm.equals("switchgear")) {
						map = resolve.UpdateSwitchgear(s);
					} else if (comm.equals("epList")) {
						map = resolve.UpdateEPList(s);
					} else if (comm.equals("wa201")) {
						map = resolve.UpdateWa201(s);
					} else if (comm.equals("wa201Scan")) {
						map = resolve.UpdateWa201Scan(s);
					} else if (comm.equals("wa201Learn")) {
						map = resolve.UpdateWa201Learn(s);
					} else if (comm.equals("defence")) {
						map = resolve.UpdateSensorStatus(s);
					} else if (comm.equals("energy")) {
						map = resolve.UpdateSmartPlugPower(s);
					} else if (comm.equals("upgrade")) {
						map = resolve.UpdateUpgradeStatus(s);
					} else if (comm.equals("timeInfo")) {
						map = resolve.UpdateTimeInfo(s);
					} else if (comm.equals("sirenWarning")) {
						map = resolve.UpdateSirenSensor(s);
					} else if (comm.equals("temp")) {
						// temperature sensor
						map = resolve.UpdateTempSensor(s);
					} else if (comm.equals("humi")) {
						// humidity sensor
						map = resolve.UpdateHumSensor(s);
					} else if (comm.equals("IllumNotify")) {
						// illumination sensor
						map = resolve.UpdateIllunimationSensor(s);
					} else if (comm.equals("pct503")) {
                                            map = resolve.UpdatePCT503(s);
				        } else if (comm.equals("SumEnergyConsumed")) {
				        	// three phase total energy
                                            map = resolve.UpdateThreePhasePlugPower(s);
				        } else if (comm.equals("InsActivePower")) {
				        	// three phase real time power
				        	map = resolve.UpdateThreePhasePlugPower(s);
				        }
					
				} else if (type.equals("warning")) {
					Resolve resolve = new Resolve();
					if(jsonObj.optString("command").equals("sync")){
						map = resolve.SecurityReadRecordInfo(s);
					} else{
						// Non-"sync" warnings must carry a "response" object, since getJSONObject
						// throws JSONException when it is absent. A report other than "status" or
						// "eventNum" leaves the map empty.
						JSONObject job = jsonObj.getJSONObject("response");
						if (job.optString("report").equals("status")) {
							map = resolve.WarningSensor(s);
						} else if (job.optString("report").equals("eventNum")) {
							map = resolve.WarningSensorNum(s);
						}
					}					
				} else if (type.equals("sensor")) {
					Resolve resolve = new Resolve();
					map = resolve.SecurityReadRecordInfo(s);
				} else {
					// Replies with the "scan success" description go to the UDPServer parser, and
					// every other unclassified reply goes to Resolve.
					if (jsonObj.optString("description").toString()
							.equals("scan success")) {
						Resolve resolve = new Resolve();
						map = resolve.UDPServer(s);
					} else {
						map = this.Resolve(s);
					}
				}
			} else {
				map.put(startBuf, (Object) start);
				map.put(endBuf, (Object) end);
			}
		}
		return (Map<String, Object>) map;
	}

	/**
	 * Same framing and dispatch as the one-argument overload, with these differences: temperature
	 * and humidity arrive as "sensorTemp" and "sensorHumi", and the illumination, pct503 and
	 * three-phase commands are not handled. Unclassified replies are routed by sequence to
	 * schedule parsers that take the timezone settings.
	 */
	public Map<String, Object> RecieveData(String data,float timezone,boolean dst,String area) throws JSONException {
		Map<String, Object> map = new HashMap<String, Object>();
		int start1 = data.indexOf(start);
		int end1 = data.indexOf(end);
		if (start1 >= 0 && end1 >= 0) {
			String startBuf = data.substring(start1, start1 + 1);
			String endBuf = data.substring(end1, end1 + 1);
			if (startBuf.equals(start) && endBuf.equals(end)) {
				String s = data.substring(1, data.length() - 1);
				JSONTokener jsonParser = new JSONTokener(s);
				JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
				String type = jsonObj.optString("type").toString();
				if (type.equals("update")) {
					String comm = jsonObj.optString("command").toString();
					Resolve resolve = new Resolve();
					if (comm.equals("pct501")) {
						map = resolve.UpdatePCT501(s);
					} else if (comm.equals("sensor")) {
						map = resolve.UpdateSensor(s);
					} else if (comm.equals("switchgear")) {
						map = resolve.UpdateSwitchgear(s);
					} else if (comm.equals("epList")) {
						map = resolve.UpdateEPList(s);
					} else if (comm.equals("wa201")) {
						map = resolve.UpdateWa201(s);
					} else if (comm.equals("wa201Scan")) {
						map = resolve.UpdateWa201Scan(s);
					} else if (comm.equals("wa201Learn")) {
						map = resolve.UpdateWa201Learn(s);
					} else if (comm.equals("defence")) {
						map = resolve.UpdateSensorStatus(s);
					} else if (comm.equals("energy")) {
						map = resolve.UpdateSmartPlugPower(s);
					} else if (comm.equals("upgrade")) {
						map = resolve.UpdateUpgradeStatus(s);
					} else if (comm.equals("timeInfo")) {
						map = resolve.UpdateTimeInfo(s);
					} else if (comm.equals("sirenWarning")) {
						map = resolve.UpdateSirenSensor(s);
					} else if (comm.equals("sensorTemp")) {
						// temperature sensor
						map = resolve.UpdateTempSensor(s);
					} else if (comm.equals("sensorHumi")) {
						// humidity sensor
						map = resolve.UpdateHumSensor(s);
					}
					
				} else if (type.equals("warning")) {
					Resolve resolve = new Resolve();
					if(jsonObj.optString("command").equals("sync")){
						map = resolve.SecurityReadRecordInfo(s);
					} else{
						JSONObject job = jsonObj.getJSONObject("response");
						if (job.optString("report").equals("status")) {
							map = resolve.WarningSensor(s);
						} else if (job.optString("report").equals("eventNum")) {
							map = resolve.WarningSensorNum(s);
						}
					}					
				} else if (type.equals("sensor")) {
					Resolve resolve = new Resolve();
					map = resolve.SecurityReadRecordInfo(s);
				} else {
					if (jsonObj.optString("description").toString()
							.equals("scan success")) {
						Resolve resolve = new Resolve();
						map = resolve.UDPServer(s);
					} else {
						// schedule replies are converted using the given timezone settings
						Resolve resolve = new Resolve();
						// optInt returns 0 when "sequence" is missing or not a number. Such
						// replies, like any sequence not listed here, return an empty map.
						switch(jsonObj.optInt("sequence")){
						case 1182:
							map = resolve.SecurityQuerySchedule(s,timezone, dst, area);
							break;
						case 1145:
							map = resolve.SmartLightQuerySchedule(s,timezone, dst, area);
							break;
						case 1135:
							map = resolve.TrackPlugQuerySchedule(s,timezone, dst, area);
							break;
						case 1125:
							map = resolve.SmartPlugQuerySchedule(s,timezone, dst, area);
							break;
						case 1116:
							map = resolve.WA201QuerySchedule(s,timezone, dst, area);
							break;
						
						}
						
					}
				}
			} else {
				map.put(startBuf, (Object) start);
				map.put(endBuf, (Object) end);
			}
		}
		return (Map<String, Object>) map;
	}

	public String UDPServer() throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "scan");
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * ip and port are both sent as JSON strings, not numbers.
	 */
	public String UDPServer(String ip, String port) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "scan");
		mapbuf.put("ip", ip);
		mapbuf.put("port", port);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WIFIReset(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wifiConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "reset");
		mapbuf.put("sequence", 1000);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WIFIScan(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wifiConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "environment");
		mapbuf.put("sequence", 1001);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WIFIConfigSTA(String session, String ssid, String sskey)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wifiConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "sta");
		mapbuf.put("sequence", 1002);
		JSONObject buf1 = new JSONObject();
		buf1.put("ssid", ssid);
		buf1.put("sskey", sskey);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * Uses the same "sta" command as WIFIConfigSTA. An empty argument object and sequence 1003
	 * instead of 1002 are what set this query apart.
	 */
	public String WIFIQuerySTA(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wifiConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "sta");
		mapbuf.put("sequence", 1003);
		JSONObject buf1 = new JSONObject();
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WIFIConfigAP(String session, String ssid, String sskey)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wifiConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "ap");
		mapbuf.put("sequence", 1004);
		JSONObject buf1 = new JSONObject();
		buf1.put("ssid", ssid);
		buf1.put("sskey", sskey);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * Uses the same "ap" command as WIFIConfigAP. An empty argument object and sequence 1005
	 * instead of 1004 set it apart.
	 */
	public String WIFIQueryAP(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wifiConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "ap");
		mapbuf.put("sequence", 1005);
		JSONObject buf1 = new JSONObject();
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String ZigBeeQueryNetStatus(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "zigbeeConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "netStatus");
		mapbuf.put("sequence", 1008);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String ZigBeeGetEPList(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "zigbeeConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "epList");
		mapbuf.put("sequence", 1009);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String ZigBeePermitNet(String session, boolean flag, int time)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "zigbeeConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "permitJoin");
		mapbuf.put("sequence", 1010);
		JSONObject buf1 = new JSONObject();
		// flag selects "on" or "off"; time is sent unchanged as "second".
		if (flag) {
			buf1.put("switchgear", "on");
		} else {
			buf1.put("switchgear", "off");
		}
		buf1.put("second", time);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String ZigBeeDeleteDevice(String session, String macaddress, int ep)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "zigbeeConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "delete");
		mapbuf.put("sequence", 1011);
		JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String ZigBeeRenameDevice(String session, String macaddress,
			int ep, String name) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "zigbeeConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "rename");
		mapbuf.put("sequence", 1012);
		JSONObject buf1 = new JSONObject();
		buf1.put("ieee", macaddress);
		buf1.put("ep", ep);
		buf1.put("name", name);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String ZigBeeBindDevice(String session, String srcmacaddress,
			int srcep, String dstmacaddress, int dstep, int type)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "zigbeeConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "bind");
		mapbuf.put("sequence", 1013);
		JSONObject buf1 = new JSONObject();
		buf1.put("srcIEEE", srcmacaddress);
		buf1.put("srcEp", srcep);
		buf1.put("dstIEEE", dstmacaddress);
		buf1.put("dstEp", dstep);
		buf1.put("type", type);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * Identical argument layout to ZigBeeBindDevice; only the command "unbind" and sequence 1014
	 * differ.
	 */
	public String ZigBeeUnBindDevice(String session, String srcmacaddress,
			int srcep, String dstmacaddress, int dstep, int type)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "zigbeeConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "unbind");
		mapbuf.put("sequence", 1014);
		JSONObject buf1 = new JSONObject();
		buf1.put("srcIEEE", srcmacaddress);
		buf1.put("srcEp", srcep);
		buf1.put("dstIEEE", dstmacaddress);
		buf1.put("dstEp", dstep);
		buf1.put("type", type);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String ZigBeeReadBindList(String session, String macaddress, int ep)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "zigbeeConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "bindTable");
		mapbuf.put("sequence", 1015);
		JSONObject buf1 = new JSONObject();
		// The device is named with the same srcIEEE and srcEp keys the bind requests use, not ieee
		// and ep.
		buf1.put("srcIEEE", macaddress);
		buf1.put("srcEp", ep);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * Unlike the other ZigBee requests, this uses message type "identify" rather than
	 * "zigbeeConfig".
	 */
	public String ZigBeeIdentifyDevice(String session, String ieee, int ep,
			int time) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "identify");
		mapbuf.put("session", session);
		mapbuf.put("command", "identify");
		mapbuf.put("sequence", 1016);
		JSONObject buf1 = new JSONObject();
		buf1.put("ieee", ieee);
		buf1.put("ep", ep);
		buf1.put("time", time);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String Login(String username, String password) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "login");
		mapbuf.put("sequence", 1017);
		JSONObject buf1 = new JSONObject();
		buf1.put("username", username);
		buf1.put("password", password);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * This overload adds "mac" and sends no sequence, whereas the two-argument Login sends 1017.
	 */
	public String Login(String username, String password, String mac)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "login");
		JSONObject buf1 = new JSONObject();
		buf1.put("username", username);
		buf1.put("password", password);
		buf1.put("mac", mac);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String LoginOut(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "logout");
		mapbuf.put("session", session);
		mapbuf.put("sequence", 1018);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String UserInformationQuery(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String UserInformationSetup(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String SystemVersion(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "system");
		mapbuf.put("session", session);
		mapbuf.put("command", "version");
		mapbuf.put("sequence", 1021);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String SetupTimeToSegX3(String session, int time)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "system");
		mapbuf.put("session", session);
		mapbuf.put("command", "setTime");
		mapbuf.put("sequence", 1022);
		JSONObject buf1 = new JSONObject();
		buf1.put("utc", time);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String GetTimeFromSegX3(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "system");
		mapbuf.put("session", session);
		mapbuf.put("command", "getTime");
		mapbuf.put("sequence", 1023);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String SetTimezoneToSegX3(String session, float timezone,
			boolean dstFlag, String timezoneArea) throws JSONException {
		JSONObject mapbuf = new JSONObject();

		mapbuf.put("type", "system");
		mapbuf.put("session", session);
		mapbuf.put("command", "setTimeZone");
		mapbuf.put("sequence", 1024);
		JSONObject buf1 = new JSONObject();
		buf1.put("area", timezoneArea);
		// timezone is sent as a JSON number, so a fractional offset such as 5.5 keeps its
		// fraction. dst goes out as a JSON boolean, and area as given.
		buf1.put("timezone", timezone);
		buf1.put("dst", dstFlag);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String GetTimezoneFromSegX3(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "system");
		mapbuf.put("session", session);
		mapbuf.put("command", "getTimeZone");
		mapbuf.put("sequence", 1025);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * The heartbeat carries no command or sequence, and phoneType is always "android".
	 */
	public String sendHeartFromPhoneToServer(String session, String mac)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "heart");
		mapbuf.put("session", session);
		mapbuf.put("mac", mac);
		mapbuf.put("phoneType", "android");
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String CADQueryPower(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "realtime");
		mapbuf.put("sequence", 1026);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String CADQueryToplimit(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "maximum");
		mapbuf.put("sequence", 1027);
		String value = start + mapbuf.toString() + end;
		return value;
	}

}
