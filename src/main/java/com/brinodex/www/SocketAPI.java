package com.brinodex.www;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import android.text.format.Time;
import org.json.JSONArray;
import java.util.List;
import java.util.Calendar;
import java.util.TimeZone;

public class SocketAPI {
	/**
	 * Opening byte of every framed message, the ASCII STX control character; RecieveData looks for
	 * its first occurrence in incoming text, and the framed builders put it in front of the JSON.
	 */
	byte[] startflag = { 0x02 };
	/**
	 * Closing byte of the frame, the ASCII ETX control character. org.json escapes control
	 * characters inside string values, so serialised JSON never contains a raw 0x03 that could be
	 * mistaken for the end of the frame.
	 */
	byte[] endflag = { 0x03 };
	/**
	 * The flag bytes are turned into one-character strings once per instance so framing becomes
	 * plain string concatenation; both byte values are below 0x80, so the default charset decodes
	 * each to exactly one char.
	 */
	String start = new String(startflag);
	String end = new String(endflag);
	int TESTTIME = 24 * 60 * 60;
	/**
	 * State shared between a request and its reply. CADQueryPrice, the estimate queries and the
	 * month and day usage queries store their Time here with SetTime, and the private Resolve
	 * passes this same object to the parsers for sequences 1030, 1034, 1043 to 1048 and 1050. A
	 * second such request built before the first reply is parsed replaces the stored Time, and a
	 * different SocketAPI instance would not see it at all.
	 */
	Sequence seq = new Sequence();

	/**
	 * Parses one received frame and returns the map produced by the Resolve method chosen for it.
	 * Routing happens in this order: type update by command, type warning by command or report,
	 * type sensor directly, a scan success description, and finally the echoed sequence through
	 * the private Resolve. An empty map is returned when either frame byte is missing or no branch
	 * matches, and JSON errors propagate as JSONException.
	 */
	public Map<String, Object> RecieveData(String data) throws JSONException {
		Map<String, Object> map = new HashMap<String, Object>();
		// indexOf returns the position of the first occurrence or -1, so the test below only
		// proceeds when both an STX and an ETX appear somewhere in data; otherwise the new empty
		// map is returned unchanged.
		int start1 = data.indexOf(start);
		int end1 = data.indexOf(end);
		if (start1 >= 0 && end1 >= 0) {
			String startBuf = data.substring(start1, start1 + 1);
			String endBuf = data.substring(end1, end1 + 1);
			if (startBuf.equals(start) && endBuf.equals(end)) {
				// The payload is everything between the first and the last character of data, so
				// the input is expected to be exactly one frame with STX at index 0 and ETX as the
				// final character. For a 10-character input, substring(1, 9) keeps characters 1
				// through 8.
				String s = data.substring(1, data.length() - 1);
				JSONTokener jsonParser = new JSONTokener(s);
				// nextValue yields a JSONObject for text that starts with a brace; any other JSON
				// value makes this cast throw ClassCastException, and text that is not valid JSON
				// throws JSONException to the caller.
				JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
				// optString returns the empty string when type is absent; that matches none of
				// update, warning or sensor, so such a frame ends in the final branch where the
				// description or the sequence decides.
				String type = jsonObj.optString("type").toString();
				// Update frames are routed by their command string, each command naming one
				// Resolve method; a command not listed leaves the map empty rather than failing.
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
                                            // pct503 update commands reach UpdatePCT503 only
                                            // through this one-argument overload; the same holds
                                            // for IllumNotify and the two three-phase energy
                                            // commands, which both go to
                                            // UpdateThreePhasePlugPower, so any distinction
                                            // between those two must come from the payload passed
                                            // in.
                                            map = resolve.UpdatePCT503(s);
				        } else if (comm.equals("SumEnergyConsumed")) {
				        	// three phase total energy
                                            map = resolve.UpdateThreePhasePlugPower(s);
				        } else if (comm.equals("InsActivePower")) {
				        	// three phase real time power
				        	map = resolve.UpdateThreePhasePlugPower(s);
				        }
					
				} else if (type.equals("warning")) {
					// Warning frames are split two ways: a sync command is parsed like a sensor
					// record listing, and everything else carries a response object whose report
					// field picks the handler.
					Resolve resolve = new Resolve();
					// Sync warnings use the same SecurityReadRecordInfo parser as frames of type
					// sensor; the request built by SecurityReadRecordInfo also uses type sensor
					// and command sync.
					if(jsonObj.optString("command").equals("sync")){
						map = resolve.SecurityReadRecordInfo(s);
					} else{
						// getJSONObject throws JSONException when response is absent or is not an
						// object, so a non-sync warning without it aborts the whole call; a report
						// other than status or eventNum leaves the map empty.
						JSONObject job = jsonObj.getJSONObject("response");
						if (job.optString("report").equals("status")) {
							map = resolve.WarningSensor(s);
						} else if (job.optString("report").equals("eventNum")) {
							map = resolve.WarningSensorNum(s);
						}
					}					
				} else if (type.equals("sensor")) {
					// Frames of type sensor always go to SecurityReadRecordInfo without looking at
					// command or sequence, which is why the sequence 1187 set by the matching
					// request has no case in the private Resolve.
					Resolve resolve = new Resolve();
					map = resolve.SecurityReadRecordInfo(s);
				} else {
					// Scan replies are recognised by their description text rather than by
					// sequence; the scan requests built by both UDPServer methods carry no
					// sequence, so this is the only way to route them.
					if (jsonObj.optString("description").toString()
							.equals("scan success")) {
						Resolve resolve = new Resolve();
						map = resolve.UDPServer(s);
					} else {
						// Every remaining reply goes to the private Resolve, which switches on the
						// echoed sequence. Schedule list replies with sequences 1116, 1125, 1135,
						// 1145 and 1182 have no case there and give an empty map here; they are
						// decoded only by the four-argument overload.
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
	 * Same framing and first routing steps as RecieveData(String), but with the caller's timezone
	 * offset, daylight-saving flag and zone area for schedule replies. In the final branch only
	 * the five schedule list sequences are decoded; any other echoed sequence returns an empty
	 * map, because this overload never calls the private Resolve.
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
				// The update commands accepted here differ from the one-argument overload:
				// temperature and humidity arrive as sensorTemp and sensorHumi instead of temp and
				// humi, and pct503, IllumNotify and the three-phase energy commands are not
				// recognised, leaving the map empty.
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
						// optInt returns 0 when sequence is missing or not numeric, which matches
						// no case and leaves the map empty; the cases are exactly the sequences
						// the schedule list builders put on their requests.
						switch(jsonObj.optInt("sequence")){
						// 1182 is the sequence SecurityQuerySchedule writes, so its reply is
						// matched here and parsed together with the timezone settings.
						case 1182:
							map = resolve.SecurityQuerySchedule(s,timezone, dst, area);
							break;
						// 1145 is the sequence written by SmartLightQuerySchedule.
						case 1145:
							map = resolve.SmartLightQuerySchedule(s,timezone, dst, area);
							break;
						// 1135 is the sequence written by TrackPlugQuerySchedule, which uses type
						// smartPlug just like the smart plug builders.
						case 1135:
							map = resolve.TrackPlugQuerySchedule(s,timezone, dst, area);
							break;
						// 1125 is the sequence written by SmartPlugQuerySchedule; the two plug
						// variants are told apart only by this number.
						case 1125:
							map = resolve.SmartPlugQuerySchedule(s,timezone, dst, area);
							break;
						// 1116 is the sequence written by WA201QuerySchedule.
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

	/**
	 * Builds the shortest request in this class: a scan with only a type field, no session and no
	 * sequence, so the reply can only be recognised in RecieveData by its scan success
	 * description.
	 */
	public String UDPServer() throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "scan");
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * Scan request that also carries the caller's ip and port; port is a String parameter, so it
	 * is written as JSON text such as "8080" rather than as a number.
	 */
	public String UDPServer(String ip, String port) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "scan");
		mapbuf.put("ip", ip);
		mapbuf.put("port", port);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * Wi-Fi configuration requests share one shape, type wifiConfig plus session, command and a
	 * sequence from 1000 to 1005; the private Resolve sends each of those numbers to the Resolve
	 * method with the same name as the builder.
	 */
	public String WIFIReset(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wifiConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "reset");
		mapbuf.put("sequence", 1000);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * The command sent is environment, not scan; sequence 1001 is what routes the reply to
	 * Resolve.WIFIScan.
	 */
	public String WIFIScan(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wifiConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "environment");
		mapbuf.put("sequence", 1001);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * The network name and key go in a nested argument object under ssid and sskey. JSONObject.put
	 * removes a key when given null, so a null ssid or sskey makes that key vanish instead of
	 * being sent as null.
	 */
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
	 * Sends the same command sta as WIFIConfigSTA; the only differences are the empty argument
	 * object and sequence 1003, which the private Resolve maps to WIFIQuerySTA instead of
	 * WIFIConfigSTA.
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

	/**
	 * Mirror of WIFIConfigSTA for command ap, with the name and key nested under argument and
	 * sequence 1004.
	 */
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
	 * Query form of command ap: an empty argument object and sequence 1005 separate it from
	 * WIFIConfigAP.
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

	/**
	 * ZigBee configuration requests use type zigbeeConfig and sequences 1008 to 1015, each paired
	 * in the private Resolve with the Resolve method of the same name as the builder.
	 */
	public String ZigBeeQueryNetStatus(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "zigbeeConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "netStatus");
		mapbuf.put("sequence", 1008);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * The direct reply to this request carries sequence 1009 and goes through the private Resolve,
	 * while pushed epList updates are routed separately by command in RecieveData to UpdateEPList.
	 */
	public String ZigBeeGetEPList(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "zigbeeConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "epList");
		mapbuf.put("sequence", 1009);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * flag becomes the string on or off rather than a JSON boolean, and time is sent under the key
	 * second; flag true with time 60 gives an argument holding switchgear on and second 60.
	 */
	public String ZigBeePermitNet(String session, boolean flag, int time)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "zigbeeConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "permitJoin");
		mapbuf.put("sequence", 1010);
		JSONObject buf1 = new JSONObject();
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

	/**
	 * A device endpoint is addressed by an ieee string plus an ep number; the macaddress parameter
	 * is written under the key ieee, the same pattern the device builders below follow.
	 */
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

	/**
	 * Same ieee and ep addressing as ZigBeeDeleteDevice with the new name added under name;
	 * sequence 1012 routes the reply to Resolve.ZigBeeRenameDevice.
	 */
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

	/**
	 * A bind names a source endpoint under srcIEEE and srcEp and a destination under dstIEEE and
	 * dstEp; type is passed through as whatever integer the caller supplies.
	 */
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
	 * Identical argument layout to ZigBeeBindDevice; only the command unbind and sequence 1014
	 * differ, so a change to the bind argument keys belongs in both builders.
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

	/**
	 * Asks by source endpoint only, reusing the srcIEEE and srcEp keys of the bind requests rather
	 * than the plain ieee and ep keys used elsewhere.
	 */
	public String ZigBeeReadBindList(String session, String macaddress, int ep)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "zigbeeConfig");
		mapbuf.put("session", session);
		mapbuf.put("command", "bindTable");
		mapbuf.put("sequence", 1015);
		JSONObject buf1 = new JSONObject();
		buf1.put("srcIEEE", macaddress);
		buf1.put("srcEp", ep);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * Uses type identify rather than zigbeeConfig, although its sequence 1016 continues the ZigBee
	 * range and the private Resolve maps it to ZigBeeIdentifyDevice.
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

	/**
	 * Credentials sit under argument and no session is sent, since none exists yet; the reply
	 * reaches Resolve.Login either through sequence 1017 or through the login description check in
	 * the private Resolve.
	 */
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
	 * Variant with the device mac and no sequence at all. Its reply still reaches Resolve.Login
	 * because the private Resolve rewrites the sequence to 1017 when result is true and the
	 * description is login success or login failed.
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

	/**
	 * Sends type logout with the session to end; sequence 1018 maps to Resolve.LoginOut.
	 */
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

	/**
	 * Type system with command version; NetworkQueryCurrentDeviceName sends the same command under
	 * sequence 1192, so the two replies are separated only by their sequence, 1021 here.
	 */
	public String SystemVersion(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "system");
		mapbuf.put("session", session);
		mapbuf.put("command", "version");
		mapbuf.put("sequence", 1021);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * time is written unchanged as the utc field; no unit conversion happens in this method, so
	 * the caller supplies the value in the form the peer expects.
	 */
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

	/**
	 * Query counterpart of SetupTimeToSegX3 with no argument; sequence 1023 routes the reply to
	 * Resolve.GetTimeFromSegX3.
	 */
	public String GetTimeFromSegX3(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "system");
		mapbuf.put("session", session);
		mapbuf.put("command", "getTime");
		mapbuf.put("sequence", 1023);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * Sends the same three settings the schedule builders take, the zone area, the numeric offset
	 * and the dst flag; the float offset is written as a JSON number, so 5.5 stays 5.5 and dst is
	 * a JSON boolean.
	 */
	public String SetTimezoneToSegX3(String session, float timezone,
			boolean dstFlag, String timezoneArea) throws JSONException {
		JSONObject mapbuf = new JSONObject();

		mapbuf.put("type", "system");
		mapbuf.put("session", session);
		mapbuf.put("command", "setTimeZone");
		mapbuf.put("sequence", 1024);
		JSONObject buf1 = new JSONObject();
		buf1.put("area", timezoneArea);
		buf1.put("timezone", timezone);
		buf1.put("dst", dstFlag);
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * Reads back what SetTimezoneToSegX3 writes; sequence 1025 pairs it with
	 * Resolve.GetTimezoneFromSegX3.
	 */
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
	 * Sends type heart with the session and mac and a fixed phoneType of android; it carries no
	 * sequence, so no case in the private Resolve is tied to its reply.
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

	/**
	 * Energy requests use type energy. This one and CADQueryRealtime both send command realtime
	 * and differ only in sequence, 1026 here, which routes the reply to Resolve.CADQueryPower.
	 */
	public String CADQueryPower(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "realtime");
		mapbuf.put("sequence", 1026);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/**
	 * Reads the maximum settings with no argument; CADSetupToplimit writes the same command
	 * maximum with an argument and is told apart by sequence 1028 versus 1027.
	 */
	public String CADQueryToplimit(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "maximum");
		mapbuf.put("sequence", 1027);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * Parameter1:session Parameter2:设定的功率 Parameter3:设定的费用 Parameter4:设定的co2
	 */
	public String CADSetupToplimit(String session, String power, String cost,
			String co2) throws JSONException {
		// power, cost and co2 are sent as strings, not numbers, so the JSON holds text such as
		// "1500" and the caller controls how each value is formatted.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "maximum");
		mapbuf.put("sequence", 1028);

		JSONObject buf1 = new JSONObject();
		buf1.put("power", power);
		buf1.put("cost", cost);
		buf1.put("co2", co2);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * Parameter1:用户的session
	 */
	public String CADQueryInstantaneousPower(String session)
			throws JSONException {
		// Sends command powerCache with no argument; the reply is matched by sequence 1029 to
		// Resolve.CADQueryInstantaneousPower.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "powerCache");
		mapbuf.put("sequence", 1029);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * 请求某个小时的价格 Parameter1:用户的session Parameter2:某一个小时的时间
	 */
	public String CADQueryPrice(String session, Time time) throws JSONException {
		// The Time is not put into the message; it is stored in seq so that the private Resolve
		// can hand it to Resolve.CADQueryPrice with the reply to sequence 1030.
		seq.SetTime(time);

		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "price");
		mapbuf.put("sequence", 1030);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * parameter1:用户的session
	 */
	public String CADQueryRealtime(String session) throws JSONException {
		// Returns two complete frames back to back, a realtime request and then a price request,
		// both with sequence 1034, so two replies arrive with the same number and each is given
		// seq by the private Resolve.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "realtime");
		mapbuf.put("sequence", 1034);

		String value = start + mapbuf.toString() + end;

		JSONObject mapbuf1 = new JSONObject();
		mapbuf1.put("type", "energy");
		mapbuf1.put("session", session);
		mapbuf1.put("command", "price");
		mapbuf1.put("sequence", 1034);

		String value1 = start + mapbuf1.toString() + end;
		// Concatenation keeps each frame intact, so the result reads STX, realtime JSON, ETX, STX,
		// price JSON, ETX.
		return value + value1;
	}

	/*
	 * 获取实时的价格信息 Parameter1:用户的session
	 */
	public String CADQueryPriceInfo(String session) throws JSONException {
		// Same price command as CADQueryPrice, but with sequence 1035 and without storing any Time
		// in seq, so its reply is parsed by CADQueryPriceInfo without that context.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "price");
		mapbuf.put("sequence", 1035);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * parameter1:用户的session parameter2:setup限额解释的功率 parameter3:setup限额解释的费用
	 * parameter4:setup限额解释的co2
	 */
	public String CADSetupBudget(String session, String power, String cost,
			String co2) throws JSONException {
		// Budget values travel as strings, like those of CADSetupToplimit; sequence 1036 routes
		// the reply to Resolve.CADSetupBudget.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "budget");
		mapbuf.put("sequence", 1036);

		JSONObject buf1 = new JSONObject();
		buf1.put("power", power);
		buf1.put("cost", cost);
		buf1.put("co2", co2);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 获取预算年 Parameter1:用户的session
	 */
	public String CADQueryBudgetYear(String session) throws JSONException {
		// The budget year, month and day queries send identical JSON apart from sequence 1037,
		// 1038 or 1039; the period is conveyed only by which Resolve method that sequence selects.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "budget");
		mapbuf.put("sequence", 1037);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session**
	 */
	public String CADQueryBudgetMonth(String session) throws JSONException {
		// Differs from CADQueryBudgetYear only in sequence 1038, which selects
		// Resolve.CADQueryBudgetMonth.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "budget");
		mapbuf.put("sequence", 1038);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * parameter1:session*
	 */
	public String CADQueryBudgetDay(String session) throws JSONException {
		// Differs from the other budget queries only in sequence 1039, which selects
		// Resolve.CADQueryBudgetDay.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "budget");
		mapbuf.put("sequence", 1039);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 实际功率 Parameter1**
	 */
	public String CADQueryActualYear(String session) throws JSONException {
		// Like the budget queries, the usage year, month and day requests send the same usage
		// command and differ only by sequence 1040, 1041 or 1042.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "usage");
		mapbuf.put("sequence", 1040);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * Parameter1:session
	 */
	public String CADQueryActualMonth(String session) throws JSONException {
		// Same usage request as CADQueryActualYear with sequence 1041.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "usage");
		mapbuf.put("sequence", 1041);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session
	 */
	public String CADQueryActualDay(String session) throws JSONException {
		// Same usage request as CADQueryActualYear with sequence 1042.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "usage");
		mapbuf.put("sequence", 1042);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 预计功率年 Parameter1:用户的session Parameter2:时间
	 */
	public String CADQueryEstimateYear(String session, Time time)
			throws JSONException {
		// The estimate queries reuse command usage with sequences 1043 to 1045; the Time is kept
		// in seq, not sent, and the private Resolve passes seq to the estimate parsers with the
		// reply.
		seq.SetTime(time);

		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "usage");
		mapbuf.put("sequence", 1043);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session Parameter2:一个月的时间
	 */
	public String CADQueryEstimateMonth(String session, Time time)
			throws JSONException {
		// Stores the month's Time in seq before building a usage request with sequence 1044.
		seq.SetTime(time);

		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "usage");
		mapbuf.put("sequence", 1044);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * Parameter1:session Parameter2:天的时间
	 */
	public String CADQueryEstimateDay(String session, Time time)
			throws JSONException {
		// Stores the day's Time in seq before building a usage request with sequence 1045.
		seq.SetTime(time);

		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "usage");
		mapbuf.put("sequence", 1045);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * Parameter1:session** Parameter2:请求的时间
	 */
	public String CADQueryUsageYear(String session, Time time)
			throws JSONException {
		// Returns two frames that both carry sequence 1046, a budget request followed by a usage
		// request; the private Resolve sends each reply to Resolve.CADQueryUsageYear with seq.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "budget");
		mapbuf.put("sequence", 1046);

		String value = start + mapbuf.toString() + end;

		JSONObject mapbuf1 = new JSONObject();

		mapbuf1.put("type", "energy");
		mapbuf1.put("session", session);
		mapbuf1.put("command", "usage");
		mapbuf1.put("sequence", 1046);

		String value1 = start + mapbuf1.toString() + end;
		return value + value1;
	}

	/*
	 * Parameter1:session Parameter2:一个月的时间**
	 */
	public String CADQueryUsageMonth(String session, Time time)
			throws JSONException {
		// Stores the month's Time in seq, then builds the same budget plus usage pair as the year
		// version, both frames with sequence 1047.
		seq.SetTime(time);

		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "budget");
		mapbuf.put("sequence", 1047);

		String value = start + mapbuf.toString() + end;

		JSONObject mapbuf1 = new JSONObject();
		mapbuf1.put("type", "energy");
		mapbuf1.put("session", session);
		mapbuf1.put("command", "usage");
		mapbuf1.put("sequence", 1047);

		String value1 = start + mapbuf1.toString() + end;

		return value + value1;
	}

	/*
	 * Parameter1:session Parameter2:请求天的时间
	 */
	public String CADQueryUsageDay(String session, Time time)
			throws JSONException {
		// Stores the day's Time in seq, then builds the budget plus usage pair with sequence 1048
		// on both frames.
		seq.SetTime(time);

		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "budget");
		mapbuf.put("sequence", 1048);

		String value = start + mapbuf.toString() + end;

		JSONObject mapbuf1 = new JSONObject();
		mapbuf1.put("type", "energy");
		mapbuf1.put("session", session);
		mapbuf1.put("command", "usage");
		mapbuf1.put("sequence", 1048);

		String value1 = start + mapbuf1.toString() + end;

		return value + value1;
	}

	/*
	 * getTotalDuringTime Parameter1:用户的session Parameter2:开始的时间 Parameter3:结束的时间
	 */
	public String CADQueryEnergyTotal(String session, Time startTime1,
			Time endTime1) throws JSONException {
		// Both ends are converted by LocalTimeToUTC into seconds since 2000-01-01 00:00:00 from
		// the Time fields as they stand; Time.month is zero-based, which is what LocalTimeToUTC
		// expects, and a month outside 0 to 11 yields 0.
		long startTime = LocalTimeToUTC(startTime1.year, startTime1.month,
				startTime1.monthDay, startTime1.hour, startTime1.minute,
				startTime1.second);
		long endTime = LocalTimeToUTC(endTime1.year, endTime1.month,
				endTime1.monthDay, endTime1.hour, endTime1.minute,
				endTime1.second);
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "total");
		mapbuf.put("sequence", 1049);

		JSONObject buf1 = new JSONObject();
		buf1.put("startutc", startTime);
		buf1.put("endutc", endTime);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session 此接口不用传时间
	 */
	public String CADQueryDataCount(String session) throws JSONException {
		// Sends command historyRange with no argument; the reply to sequence 1050 is given seq by
		// the private Resolve, so it arrives together with whatever Time the last SetTime call
		// stored.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "historyRange");
		mapbuf.put("sequence", 1050);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * Parameter1:session Parameter2:一年公历模式**
	 */
	public String CADQueryHistoryYear(String session, int year)
			throws JSONException {
		// year is written as a plain integer under command countMonth; sequence 1051 pairs it with
		// Resolve.CADQueryHistoryYear.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "countMonth");
		mapbuf.put("sequence", 1051);

		JSONObject buf1 = new JSONObject();
		buf1.put("year", year);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session*
	 */
	public String CADQueryCompareYear(String session) throws JSONException {
		// Command countYear with no argument; sequence 1052.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "countYear");
		mapbuf.put("sequence", 1052);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1：session Parameter2:月份
	 */
	public String CADQueryCompareQuarter(String session, int month)
			throws JSONException {
		// Months 1 to 3 give quarter 1, 4 to 6 give 2 and 7 to 9 give 3; every other value,
		// including 0, 13 or a negative month, falls into quarter 4. So month 11 sends quarter 4
		// and so does month 0.
		int quarter = 0;
		if (month == 1 || month == 2 || month == 3) {
			quarter = 1;
		} else if (month == 4 || month == 5 || month == 6) {
			quarter = 2;
		} else if (month == 7 || month == 8 || month == 9) {
			quarter = 3;
		} else {
			quarter = 4;
		}
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "compareQuarter");
		mapbuf.put("sequence", 1053);

		JSONObject buf1 = new JSONObject();
		buf1.put("quarter", quarter);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session Parameter2:月份**
	 */
	public String CADQueryCompareMonth(String session, int month)
			throws JSONException {

		// Unlike CADQueryCompareQuarter, the month is sent exactly as given, with no range check
		// or mapping.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "compareMonth");
		mapbuf.put("sequence", 1054);

		JSONObject buf1 = new JSONObject();
		buf1.put("month", month);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 查询智能插座未读信息数量 Parameter1:session**
	 */
	public String CADQueryUnreadMessageNum(String session) throws JSONException {
		// Sends the same argument, message list, as CADQueryMessageList; only sequence 1055 versus
		// 1056 tells the private Resolve which parser to use.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "message");
		mapbuf.put("sequence", 1055);

		JSONObject buf1 = new JSONObject();
		buf1.put("message", "list");
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 查询智能插座的message列表信息 Parameter1:session
	 */
	public String CADQueryMessageList(String session) throws JSONException {
		// Identical JSON to CADQueryUnreadMessageNum apart from sequence 1056, which selects
		// Resolve.CADQueryMessageList.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "message");
		mapbuf.put("sequence", 1056);

		JSONObject buf1 = new JSONObject();
		buf1.put("message", "list");
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 查询智能插座的message内容 Parameter1:session Parameter2:要查询message内容的标识
	 */
	public String CADQueryMessageContent(String session, int id)
			throws JSONException {
		// The id is written under identity next to message content, so one request fetches one
		// entry; sequence 1057.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "message");
		mapbuf.put("sequence", 1057);

		JSONObject buf1 = new JSONObject();
		buf1.put("message", "content");
		buf1.put("identity", id);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 获取当前的系统费用,参数只有session
	 */
	public String CADQueryCurrentPriceSystem(String session)
			throws JSONException {
		// Command priceTable with no argument reads the current scheme; the set form below uses
		// the same command with an argument and sequence 1059.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1058);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session** Parameter2:int flag标识 0: flat 1:block 2:tou
	 * 3:none**
	 */
	public String CADSetupCurrentPriceSystem(String session, int flag)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1059);

		JSONObject buf1 = new JSONObject();
		// flag 0 to 3 maps to flat, block, tou and none; any other value adds no key, so an empty
		// argument object is still sent under sequence 1059.
		switch (flag) {
		case 0:
			buf1.put("currentSys", "flat");
			break;
		case 1:
			buf1.put("currentSys", "block");
			break;
		case 2:
			buf1.put("currentSys", "tou");
			break;
		case 3:
			buf1.put("currentSys", "none");
			break;
		}
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session*
	 */
	public String CADQueryFlatPriceInfo(String session) throws JSONException {
		// rateType picks which table the priceTable command deals with; this read asks for flat
		// under sequence 1060.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1060);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "flat");
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 设定flat的费率信息
	 */
	public String CADSetupFlatPriceInfo(String session, double price)
			throws JSONException {
		// The price sits two levels down, as argument, then flat, then price, and is a double; a
		// price of 0.12 gives an argument holding rateType flat and a flat object whose price is
		// 0.12.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1061);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "flat");

		JSONObject buf2 = new JSONObject();
		buf2.put("price", price);
		buf1.put("flat", buf2);

		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/**
	 * 获得Block的费率信息
	 */
	public String CADQueryBlockPriceInfo(String session) throws JSONException {
		// Read of the block table under priceTable with rateType block; sequence 1062.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1062);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "block");
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * Parameter1：session
	 * Parameter2：[[price,startElect],[price,startElect],[price,startElect
	 * ..]]
	 */
	public String CADSetupBlockPriceInfo(String session, double[][] price)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1063);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "block");

		JSONArray buf2 = new JSONArray();
		// Each row of price needs at least two entries, the price then the startElect value; a
		// shorter row throws ArrayIndexOutOfBoundsException and extra entries are ignored. Rows
		// keep their order, so rows of 0.1 at 0 and 0.2 at 500 become two blocks in that order,
		// and an empty array sends an empty blocks list.
		for (int i = 0; i < price.length; i++) {
			JSONObject buf3 = new JSONObject();
			buf3.put("price", price[i][0]);
			buf3.put("startElect", price[i][1]);
			buf2.put(buf3);
		}
		buf1.put("blocks", buf2);

		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * 获取TOU的定价方案列表 Parameter1:session*
	 */
	public String CADQueryTOUListDetails(String session) throws JSONException {
		// touControl list with no delete key reads the list; CADDeleteTOUListDetails adds delete
		// to the same shape.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1064);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "tou");

		buf1.put("touControl", "list");
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * 删除TOU的一个列表 Parameter1:session Parameter2:字符串类型要删除的名字
	 */
	public String CADDeleteTOUListDetails(String session, String name)
			throws JSONException {
		// Same list argument plus delete naming the entry to remove; sequence 1065 routes the
		// reply to Resolve.CADDeleteTOUListDetails.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1065);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "tou");
		buf1.put("touControl", "list");
		buf1.put("delete", name);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * Parameter1：session Parameter2:name，字符串类型
	 * 获取一个TOU中间的定价方案的详细资料,其中name要获取的名字
	 */
	public String CADQueryTOUOnlyPieDetails(String session, String name)
			throws JSONException {
		// touControl config with only a title reads one scheme; CADSetupTOUOnlyPieDetails writes
		// the same shape with week, month, special and day added.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1066);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "tou");
		buf1.put("touControl", "config");
		buf1.put("title", name);

		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * 设置TOU中间费率的内容 parameter1:session parameter2:pieName--标题名字
	 * parameter3week-int类型一个星期的费率方案 parameter4month-int类型一个月的费率方案
	 * parameter5specialDate-int类型一个特殊的日期 parameter6specialLable-String类型一个特殊日期的标签
	 * parameter7dayStartTime-int类型 标签的起始时间 parameter8labelID-int型标签的字典ID
	 */
	public String CADSetupTOUOnlyPieDetails(String session, String pieName,
			int[] week, int[] month, int[] specialDate, String[] specialLable,
			int[] dayStartTime, int[] labelID) throws JSONException {
		// Builds four lists from the parallel array parameters: week and month are copied as plain
		// numbers, special pairs each date with a label, and day pairs each start minute with a
		// label id.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1067);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "tou");
		buf1.put("touControl", "config");
		buf1.put("title", pieName);// 标题名字

		JSONArray buf2 = new JSONArray();
		for (int i = 0; i < week.length; i++) {
			buf2.put(week[i]);
		}
		buf1.put("week", buf2);

		JSONArray buf3 = new JSONArray();
		for (int i = 0; i < month.length; i++) {
			buf3.put(month[i]);
		}
		buf1.put("month", buf3);

		// 特殊日期及特殊的标签
		JSONArray buf4 = new JSONArray();
		// The loop length comes from specialDate, so specialLable must have at least as many
		// entries; a shorter label array throws ArrayIndexOutOfBoundsException before anything is
		// returned.
		for (int i = 0; i < specialDate.length; i++) {
			JSONObject buf5 = new JSONObject();
			buf5.put("date", specialDate[i]);
			buf5.put("label", specialLable[i]);
			buf4.put(buf5);
		}
		buf1.put("special", buf4);

		// 一天的TOU模式特殊定价
		JSONArray buf6 = new JSONArray();
		// Same pairing rule: labelID needs at least dayStartTime.length entries. For arrays 0 and
		// 480 with labels 1 and 2, the day list holds two objects, startMin 0 with labelID 1 and
		// startMin 480 with labelID 2.
		for (int i = 0; i < dayStartTime.length; i++) {
			JSONObject buf7 = new JSONObject();
			buf7.put("startMin", dayStartTime[i]);
			buf7.put("labelID", labelID[i]);
			buf6.put(buf7);
		}
		buf1.put("day", buf6);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * 获取TOU价格Label的命令 Parameter1:session
	 */
	public String CADQueryTOUPriceLables(String session) throws JSONException {
		// Command priceLabel with no argument reads the labels; the set and delete forms use the
		// same command with sequences 1069 and 1070.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceLabel");
		mapbuf.put("sequence", 1068);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * 设置TOU价格标签的命令 Parameter1:session Parameter2:labelID Parameter3:labelName
	 * Parameter4:price标签对应的价格 Parameter5:currency标签的货币类型
	 */
	public String CADSetupTOUPriceLables(String session, int[] id,
			String[] name, double[] price, int[] currency) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceLabel");
		mapbuf.put("sequence", 1069);

		JSONObject buf1 = new JSONObject();
		JSONArray buf2 = new JSONArray();
		// name drives the loop, so id, price and currency each need at least name.length entries;
		// label i carries price[i], name[i], id[i] and currency[i] together.
		for (int i = 0; i < name.length; i++) {
			JSONObject buf3 = new JSONObject();
			buf3.put("price", price[i]);
			buf3.put("name", name[i]);
			buf3.put("labelID", id[i]);
			buf3.put("currency", currency[i]);
			buf2.put(buf3);
		}
		buf1.put("priceLabels", buf2);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;
		return value;
	}

    public String CADDeleteTOUPriceLables(String session, int lableID) throws JSONException
    {
        // Wraps the single id in a one-element delPriceLabels array, so deleting label 3 sends a
        // list containing just 3; sequence 1070.
        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "energy");
        mapbuf.put("session", session);
        mapbuf.put("command", "priceLabel");
        mapbuf.put("sequence", 1070);

        JSONObject buf1 = new JSONObject();

        JSONArray buf2=new JSONArray();
        buf2.put(lableID);
        buf1.put("delPriceLabels",buf2);

        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }


    public String PCT501QueryTemperatureHumidity(String session,String macaddress,int ep) throws JSONException {

        // pct501 requests use type pct501 and sequences 1071 to 1081. This realtime read never
        // sends a cache flag, while PCT501QueryStatus sends the same command under sequence 1076
        // and can add one.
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

        // Both set points are sent together as doubles under setTemp, heatTemp and coolTemp, in
        // one message with sequence 1072.
        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct501");
        mapbuf.put("session", session);
        mapbuf.put("command", "setTemp");
        mapbuf.put("sequence", 1072);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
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

        // dstMode 1, 2 and 3 map to followSchedule, holdForever and away; any other value adds no
        // holdMode key, and the request still goes out with only ieee and ep.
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

        // dstSystem 1 to 4 map to heat, cool, off and auto; WA201SetSystem uses a different
        // numbering for its modes, so the two tables cannot be shared. Other values omit mode.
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

        // fanMode 1 to 3 map to on, auto and circle; any other value omits the key.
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
        // cache is written only when it equals 1; 0 or any other value leaves the key out instead
        // of sending it.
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

        // weeks 1 to 6 become the bits 2, 4, 8, 16, 32 and 64, and weeks 7 becomes bit 1, so the
        // seventh day wraps to the lowest bit; weeks 3 sends week 8, and any other number omits
        // the week key.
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

        // Same weeks-to-bit table as PCT501QuerySchedule, so a schedule is written and read back
        // with the same week value; weeks 7 again sends bit 1.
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

        // Each schedule row needs at least three entries, start time, heat and cool. The start
        // time is cast to int, so 390.9 is sent as 390, while both temperatures stay doubles.
        for (int i=0;i<schedule.length;i++) {
            JSONObject buf3=new JSONObject();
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

    /**
     * Command register for one pct501 endpoint, addressed by ieee and ep; sequence 1079.
     */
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

        // week 128 is the bit above the seven day bits produced by the weeks table of
        // PCT501QuerySchedule, and PCT501QueryAwaySchedule reads back with the same value.
        buf1.put("week",128);

        JSONArray buf2=new JSONArray();

        JSONObject buf3=new JSONObject();
        // The away schedule is always a single entry starting at 0 with the given heat and cool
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
        // Same week 128 that PCT501SetupAwaySchedule writes, so this reads that single away entry.
        buf1.put("week",128);

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }


    /**
     * Sends type pct502 but sequence 1082, the same number PCT503QueryStatus uses, so both replies
     * are parsed by Resolve.PCT503QueryStatus in the private Resolve.
     */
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


    /**
     * pct503 requests run from sequence 1082 to 1097; as in PCT501QueryStatus, cache is included
     * only when it equals 1.
     */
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

    /**
     * Command sysModeCfg read for one endpoint; sequence 1083.
     */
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

    /**
     * Command spLimit read; the limits are written by PCT503SetTempLimit, which uses command
     * setTemp with integer heat and cool.
     */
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

    /**
     * Command awaySetting read under sequence 1085; PCT503SetAwayTemp writes the values under
     * setAwayTemp.
     */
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

    /**
     * Command occupancy read under sequence 1086; PCT503SetHoldMode sends occupancy together with
     * the hold settings.
     */
    public String PCT503QueryAwayStatus(String session,String macaddress,int ep) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "occupancy");
        mapbuf.put("sequence", 1086);

        JSONObject buf1 = new JSONObject();

        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    /**
     * Away temperatures are ints here, whereas the pct501 and wa201 temperature setters take
     * doubles; the values pass through without scaling.
     */
    public String PCT503SetAwayTemp(String session,String macaddress,int ep,int awayHeat,int awayCool) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "setAwayTemp");
        mapbuf.put("sequence", 1087);

        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        buf1.put("heatTemp", awayHeat);
        buf1.put("coolTemp", awayCool);
        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    /**
     * occupancy, hold and holdDuration go out as raw integers with no mapping, unlike the
     * switch-based holdMode builder for pct501.
     */
    public String PCT503SetHoldMode(String session,String macaddress,int ep,int occupancy,int hold,int holdDuration) throws JSONException {

        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "holdMode");
        mapbuf.put("sequence", 1088);

        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        buf1.put("occupancy", occupancy);
        buf1.put("hold", hold);
        buf1.put("holdDuration", holdDuration);
        mapbuf.put("argument", buf1);
        String value =  start+ mapbuf.toString()+end;
        return value;
    }


    /**
     * sysMode is a raw integer sent under sysMode; there is no name table as in PCT501SetupSystem.
     */
    public String PCT503SetSystemMode(String session,String macaddress,int ep,int sysMode) throws JSONException {

        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "sysMode");
        mapbuf.put("sequence", 1089);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        buf1.put("sysMode", sysMode);
        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }


    /**
     * Integer limits are sent under the keys heat and cool with command setTemp; these key names
     * differ from the heatTemp and coolTemp used by the pct501 and wa201 temperature setters.
     */
    public String PCT503SetTempLimit(String session,String macaddress,int ep,int heat,int cool) throws JSONException {

        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "setTemp");
        mapbuf.put("sequence", 1090);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
        buf1.put("heat", heat);
        buf1.put("cool", cool);
        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    /**
     * fanMode is a raw integer under command setFan, with no name table as in PCT501SetupFan.
     */
    public String PCT503SetFanMode(String session,String macaddress,int ep,int fanMode) throws JSONException {

        JSONObject mapbuf = new JSONObject();

        mapbuf.put("type", "pct503");
        mapbuf.put("session", session);
        mapbuf.put("command", "setFan");
        mapbuf.put("sequence", 1091);
        JSONObject buf1 = new JSONObject();
        buf1.put("ieee", macaddress);
        buf1.put("ep", ep);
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

        // Same weeks-to-bit table as PCT501QuerySchedule: 1 to 6 give 2 to 64, 7 gives 1, and
        // anything else omits week.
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

        // Each row needs at least three int entries, start time, heat and cool; no cast is needed
        // since the array is already int.
        for (int i=0;i<schedule.length;i++) {

            JSONObject buf3=new JSONObject();
            buf3.put("startTime", schedule[i][0]);
            buf3.put("heatTemp", schedule[i][1]);
            buf3.put("coolTemp", schedule[i][2]);
            buf2.put(buf3);
        }

        // A terminating row is always appended after the caller's rows, startTime -1 with both
        // temperatures at -32768, the lowest 16-bit signed value, so n rows are sent as n plus 1
        // entries.
        JSONObject buf3=new JSONObject();
        buf3.put("startTime",-1);
        buf3.put("heatTemp", -32768);
        buf3.put("coolTemp", -32768);
        buf2.put(buf3);

        buf1.put("mode",buf2);
        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    /**
     * Command getScheByte read for one endpoint; sequence 1094.
     */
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

        // columnName is written unchanged as a string under the key byte.
        buf1.put("byte",columnName);

        mapbuf.put("argument", buf1);

        String value =  start+ mapbuf.toString()+end;
        return value;
    }

    /**
     * Command clrSchedule for one endpoint; sequence 1096.
     */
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

	/**
	 * Command clrScheByte for one endpoint; 1097 is the highest pct503 sequence.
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

	/**
	 * wa201 requests use sequences 1098 to 1120, plus 3107 for one learn case; cache is included
	 * only when it equals 1.
	 */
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

		if( cache == 1 )
		{
			buf1.put("cache", cache);
		}

		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;

		return value;
	}

	/**
	 * Set points are doubles under the same heatTemp and coolTemp keys as PCT501SetupTemperature;
	 * sequence 1099.
	 */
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
		// dstMode 1 to 6 map to heat, cool, auto, dry, off and fanOnly; in PCT501SetupSystem 3
		// means off instead of auto, so the two tables are not interchangeable. Other values omit
		// mode.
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
		// This builder sends 1102 and WA201SetPower sends 1101, and the private Resolve maps 1101
		// to WA201SetPower and 1102 to WA201SetSwing, so the pairing holds. dstdirection 1 to 4
		// map to up, middle, down and auto.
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
		// dstflow 1 to 4 map to strong, medium, weak and auto under airFlow; other values omit the
		// key.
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
		// code goes out unchanged under setcode; sequence 1103.
		buf1.put("setcode", code);
		
		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}


	/**
	 * Command getCode read for one endpoint; sequence 1104.
	 */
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
		// searchCode 1 to 6 map to consecutive values starting at 61440, so 4 sends 61443; any
		// other value omits searchcode.
		switch (searchCode)
		{
		case 1:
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
	 * Same command searchCode as WA201ScanPair, but Brand is sent directly as the code with no
	 * table, under sequence 1106.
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
		// learn 0xff, that is 255, switches the sequence to 3107; the private Resolve sends both
		// 1107 and 3107 to WA201StudyPair, so either reply reaches the same parser.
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
		// code is written unchanged under learnEmit; sequence 1108.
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
		// The group number is written under group with command delStudyGroup; sequence 1109.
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
		// group drives the loop, so name needs at least group.length entries; each index becomes
		// one object pairing group[i] with name[i].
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
		// getLearnName is always the fixed value 15 here; the caller chooses only the endpoint.
		buf1.put("getLearnName", 15);

		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}
	
	/**
	 * Command getLearnState read for one endpoint; sequence 1112.
	 */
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
		// groupNum picks which group's name is read; sequence 1113.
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
		// Writes name for group groupNum in one request; sequence 1114.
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
		// The sequence is added after argument here; key order inside a JSON object carries no
		// meaning, so the message is equivalent to the others.
		mapbuf.put("sequence",1115);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	public String WA201QuerySchedule(String session,String ieee,int ep,int startCount,int num) throws JSONException
	{
		final JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "wa201");
		mapbuf.put("session", session);
		mapbuf.put("command", "querySchedule");
		mapbuf.put("sequence",1116);
		
		final JSONObject buf1 = new JSONObject();
		// startNum and count select a slice of the schedule list; the reply to 1116 is decoded
		// only by the four-argument RecieveData, which passes the timezone settings to
		// Resolve.WA201QuerySchedule.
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
		// week is a local weekday mask and time is minutes since local midnight; both are
		// converted with the same time, so an entry that crosses midnight in UTC moves its day
		// bits too. With area at UTC+8, week 0x02 and time 60 become week 0x01 and workTime 1020.
		buf3.put("week", onSetWeekSelect(week,time,timezone,dst,area));
		buf3.put("workTime", onSetHourSelect(time,timezone,dst,area));
		// mode 0 to 4 map to heat, cool, auto, close and other; this builder has no case 5, while
		// the delete, enable and change builders also map 5 to off. Other values omit switchgear.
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
		// New schedules are always created enabled; WA201EnableOneSchedule changes that state
		// afterwards.
		buf3.put("enable", "on");
		buf3.put("arg", arg);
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
		// The entry is described by its converted week and workTime, its mode and its enable
		// state, inside a one-element delete array, using the same conversion WA201SetupSchedule
		// applies.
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
		// enable is sent as the text on or off, not as a JSON boolean.
		if( enable == true )
			buf3.put("enable", "on");
		else
			buf3.put("enable", "off");
		
		buf2.put(buf3);
		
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
		// Same single-entry shape as WA201DeleteOneSchedule but under the key enable; enable false
		// sends off, and sequence 1119.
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

		final JSONObject buf1 = new JSONObject();
		//Change before content
		buf1.put("srcWeek", onSetWeekSelect(srcWeek,srcTime,timezone,dst,area));
		// The old entry goes under src keys and the new one under des keys; each side's week and
		// time are converted on their own, so changing only the time can shift the des day bits
		// while src keeps its own.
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
		// srcArg and desArg pass through unconverted.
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

	/**
	 * Smart plug requests use type smartPlug with sequences 1121 to 1130; 1121 is also the
	 * per-device sequence MultideviceRequest assigns to three device types.
	 */
	public String SmartPlugQueryStatus(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入get switchgear获取开关情况
		jsonObject.put("command", "getSwitchgear");	
		//放入一个序列号
		jsonObject.put("sequence", 1121);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	public String SmartPlugSetupSwitchgear(String session,String macaddress,int ep,boolean switchgear) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入setup switchgear 设置开关
		jsonObject.put("command", "setSwitchgear");	
		jsonObject.put("sequence", 1122);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		// switchgear true sends the text on and false sends off; sequence 1122.
		if(switchgear)
		{
			argumentObjectSend.put("switchgear", "on");	
		}
		else
		{
			argumentObjectSend.put("switchgear", "off");	
		}
		
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	public String SmartPlugQueryPower(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入get energy获取电能
		jsonObject.put("command", "getEnergy");	
		// Command getEnergy; sequence 1123 routes the reply to Resolve.SmartPlugQueryPower.
		jsonObject.put("sequence", 1123);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	/**
	 * Sequence 1124 reads the number of stored schedules; the list itself is requested by
	 * SmartPlugQuerySchedule with startNum and count.
	 */
	public String SmartPlugQueryScheduleCount(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入queryScheduleNum查询任务个数
		jsonObject.put("command", "queryScheduleNum");	
		//放入一个序列号
		jsonObject.put("sequence", 1124);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	/**
	 * Replies with sequence 1125 are decoded only by the four-argument RecieveData, through
	 * Resolve.SmartPlugQuerySchedule with the caller's timezone settings.
	 */
	public String SmartPlugQuerySchedule(String session,String macaddress,int ep,int startCount,int num) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入querySchedule查询任务
		jsonObject.put("command", "querySchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1125);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		//放入查询任务的起始个数
		argumentObjectSend.put("startNum", startCount);
		//放入查询任务的个数
		argumentObjectSend.put("count", num);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}

	
	public String SmartPlugSetupSchedule(String session,String macaddress,int ep, int week,int time,boolean switchgear,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入setupSchedule设置任务
		jsonObject.put("command", "setupSchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1126);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//放入一个数组
		JSONArray msgArray = new JSONArray();
		
		//放入单个任务
    	JSONObject task = new JSONObject();

    	// Local week and minute of day are converted to UTC; with an area offset of 0 the values
    	// pass through, so week 0x04 and time 450 stay 0x04 and 450.
    	task.put("week", onSetWeekSelect(week,time,timezone,dst,area));
    	task.put("workTime", onSetHourSelect(time,timezone,dst,area));
    	if(switchgear)
    	{
    		task.put("switchgear", "on");
    	}
    	else
    	{
    		task.put("switchgear", "off");
    	}
    	// Created enabled, like the other setup builders.
    	task.put("enable", "on");	
		msgArray.put(task);
		
		
		argumentObjectSend.put("schedule", msgArray);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	public String SmartPlugDeleteOneSchedule(String session,String macaddress,int ep, int week,int time,boolean switchgear,boolean enable,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入delSchedule删除任务
		jsonObject.put("command", "delSchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1127);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//放入一个数组
		JSONArray msgArray = new JSONArray();
		
		//放入单个任务
    	JSONObject task = new JSONObject();

    	task.put("week", onSetWeekSelect(week,time,timezone,dst,area));
    	task.put("workTime", onSetHourSelect(time,timezone,dst,area));
    	if(switchgear)
    	{
    		task.put("switchgear", "on");
    	}
    	else
    	{
    		task.put("switchgear", "off");
    	}
    	// enable is written as on and then overwritten by the caller's value below; the last put
    	// wins, so the sent enable always follows the enable parameter.
    	task.put("enable", "on");
    	
    	if(enable)
    	{
    		task.put("enable", "on");
    	}
    	else
    	{
    		task.put("enable", "off");
    	}
		msgArray.put(task);		
		
		// The entry to delete travels as a one-element array under delete; sequence 1127.
		argumentObjectSend.put("delete", msgArray);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	
	
	public String SmartPlugEnableOneSchedule(String session,String macaddress,int ep,int week,int time,boolean switchgear,boolean enable,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入enableSchedule启用任务
		jsonObject.put("command", "enableSchedule");	
		//放入一个序列号
		
		jsonObject.put("sequence", 1128);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//放入一个数组
		JSONArray msgArray = new JSONArray();
		
		//放入单个任务
    	JSONObject task = new JSONObject();

    	// Same single-entry conversion as SmartPlugDeleteOneSchedule, but the array goes under the
    	// key enable with sequence 1128.
    	task.put("week", onSetWeekSelect(week,time,timezone,dst,area));
    	task.put("workTime", onSetHourSelect(time,timezone,dst,area));
    	if(switchgear)
    	{
    		task.put("switchgear", "on");
    	}
    	else
    	{
    		task.put("switchgear", "off");
    	}
    	task.put("enable", "on");
    	
    	if(enable)
    	{
    		task.put("enable", "on");
    	}
    	else
    	{
    		task.put("enable", "off");
    	}
		msgArray.put(task);		
		
		argumentObjectSend.put("enable", msgArray);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;		
		return value;
	}
	public String SmartPlugChangeSchedule(String session,String macaddress,int ep, int srcWeek,int srcTime,boolean srcSwitchgear,boolean srcEnable,int desWeek,int desTime,boolean desSwitchgear,boolean desEnable,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入changeSchedule修改任务
		jsonObject.put("command", "changeSchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1129);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		// src fields describe the current entry and des fields the replacement, each converted
		// separately; unlike the wa201 version there are no arg values.
		argumentObjectSend.put("srcWeek", onSetWeekSelect(srcWeek,srcTime,timezone,dst,area));
		argumentObjectSend.put("srcWorkTime", onSetHourSelect(srcTime,timezone,dst,area));

		if(srcSwitchgear)
		{
			argumentObjectSend.put("srcSwitchgear", "on");
		}
		else
		{
			argumentObjectSend.put("srcSwitchgear", "off");
		}
		
		if(srcEnable)
		{
			argumentObjectSend.put("srcEnable", "on");
		}
		else
		{
			argumentObjectSend.put("srcEnable", "off");
		}
		
		argumentObjectSend.put("desWeek", onSetWeekSelect(desWeek,desTime,timezone,dst,area));
		argumentObjectSend.put("desWorkTime", onSetHourSelect(desTime,timezone,dst,area));
		
		if(desSwitchgear)
		{
			argumentObjectSend.put("desSwitchgear", "on");
		}
		else
		{
			argumentObjectSend.put("desSwitchgear", "off");
		}
		
		if(desEnable)
		{
			argumentObjectSend.put("desEnable", "on");
		}
		else
		{
			argumentObjectSend.put("desEnable", "off");
		}
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	/**
	 * Command clrEnergy for one endpoint; sequence 1130.
	 */
	public String SmartPlugClearPower(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入clrEnergy清除电能
		jsonObject.put("command", "clrEnergy");	
		//放入一个序列号
		jsonObject.put("sequence", 1130);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	/********************************************
	 * 追踪插座
	 *********************************************/
	
	
	
	public String TrackPlugQueryState(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入get switchgear获取开关情况
		jsonObject.put("command", "getSwitchgear");	
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//放入一个序列号
		jsonObject.put("sequence", 1131);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		// This message has the shape of SmartPlugQueryStatus, with type smartPlug and command
		// getSwitchgear; only sequence 1131 sends the reply to Resolve.TrackPlugQueryState instead
		// of the smart plug parser.
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	/**
	 * Same as SmartPlugSetupSwitchgear apart from sequence 1132, which is the only thing that
	 * selects the TrackPlug parser.
	 */
	public String TrackPlugSetupSwitchgear(String session,String macaddress,int ep,boolean switchgear) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入setup switchgear 设置开关
		jsonObject.put("command", "setSwitchgear");	
		jsonObject.put("sequence", 1132);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		if(switchgear)
		{
			argumentObjectSend.put("switchgear", "on");	
		}
		else
		{
			argumentObjectSend.put("switchgear", "off");	
		}
		
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	/**
	 * Same getEnergy request as SmartPlugQueryPower; sequence 1133 routes the reply to
	 * Resolve.TrackPlugQueryPower.
	 */
	public String TrackPlugQueryPower(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入get energy获取电能
		jsonObject.put("command", "getEnergy");	
		jsonObject.put("sequence", 1133);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	/**
	 * Same queryScheduleNum request as the smart plug version with sequence 1134.
	 */
	public String TrackPlugQueryScheduleCount(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入queryScheduleNum查询任务个数
		jsonObject.put("command", "queryScheduleNum");	
		//放入一个序列号
		jsonObject.put("sequence", 1134);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	/**
	 * Replies with sequence 1135 are decoded only by the four-argument RecieveData, through
	 * Resolve.TrackPlugQuerySchedule.
	 */
	public String TrackPlugQuerySchedule(String session,String macaddress,int ep,int startCount,int num) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入querySchedule查询任务
		jsonObject.put("command", "querySchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1135);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		//放入查询任务的起始个数
		argumentObjectSend.put("startNum", startCount);
		//放入查询任务的个数
		argumentObjectSend.put("count", num);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}

	
	/**
	 * Same conversion and shape as SmartPlugSetupSchedule with sequence 1136.
	 */
	public String TrackPlugSetupSchedule(String session,String macaddress,int ep, int week,int time,boolean switchgear,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入setupSchedule设置任务
		jsonObject.put("command", "setupSchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1136);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//放入一个数组
		JSONArray msgArray = new JSONArray();
		
		//放入单个任务
    	JSONObject task = new JSONObject();

    	task.put("week", onSetWeekSelect(week,time,timezone,dst,area));
    	task.put("workTime", onSetHourSelect(time,timezone,dst,area));
    	if(switchgear)
    	{
    		task.put("switchgear", "on");
    	}
    	else
    	{
    		task.put("switchgear", "off");
    	}
    	task.put("enable", "on");	
		msgArray.put(task);
		
		
		argumentObjectSend.put("schedule", msgArray);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	/**
	 * Same shape as SmartPlugDeleteOneSchedule with sequence 1137; the caller's enable value
	 * replaces the initial on.
	 */
	public String TrackPlugDeleteOneSchedule(String session,String macaddress,int ep, int week,int time,boolean switchgear,boolean enable,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入delSchedule删除任务
		jsonObject.put("command", "delSchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1137);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//放入一个数组
		JSONArray msgArray = new JSONArray();
		
		//放入单个任务
    	JSONObject task = new JSONObject();

    	task.put("week", onSetWeekSelect(week,time,timezone,dst,area));
    	task.put("workTime", onSetHourSelect(time,timezone,dst,area));
    	if(switchgear)
    	{
    		task.put("switchgear", "on");
    	}
    	else
    	{
    		task.put("switchgear", "off");
    	}
    	task.put("enable", "on");
    	
    	if(enable)
    	{
    		task.put("enable", "on");
    	}
    	else
    	{
    		task.put("enable", "off");
    	}
		msgArray.put(task);		
		
		argumentObjectSend.put("delete", msgArray);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}

	
	/**
	 * Same shape as SmartPlugEnableOneSchedule with sequence 1138.
	 */
	public String TrackPlugEnableOneSchedule(String session,String macaddress,int ep,int week,int time,boolean switchgear,boolean enable,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入enableSchedule启用任务
		jsonObject.put("command", "enableSchedule");	
		//放入一个序列号
		
		jsonObject.put("sequence", 1138);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//放入一个数组
		JSONArray msgArray = new JSONArray();
		
		//放入单个任务
    	JSONObject task = new JSONObject();

    	task.put("week", onSetWeekSelect(week,time,timezone,dst,area));
    	task.put("workTime", onSetHourSelect(time,timezone,dst,area));
    	if(switchgear)
    	{
    		task.put("switchgear", "on");
    	}
    	else
    	{
    		task.put("switchgear", "off");
    	}
    	task.put("enable", "on");
    	
    	if(enable)
    	{
    		task.put("enable", "on");
    	}
    	else
    	{
    		task.put("enable", "off");
    	}
		msgArray.put(task);		
		
		argumentObjectSend.put("enable", msgArray);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;		
		return value;
	}
	
	/**
	 * Same src and des layout as SmartPlugChangeSchedule with sequence 1139.
	 */
	public String TrackPlugChangeSchedule(String session,String macaddress,int ep, int srcWeek,int srcTime,boolean srcSwitchgear,boolean srcEnable,int desWeek,int desTime,boolean desSwitchgear,boolean desEnable,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入changeSchedule修改任务
		jsonObject.put("command", "changeSchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1139);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		argumentObjectSend.put("srcWeek", onSetWeekSelect(srcWeek,srcTime,timezone,dst,area));
		argumentObjectSend.put("srcWorkTime", onSetHourSelect(srcTime,timezone,dst,area));

		if(srcSwitchgear)
		{
			argumentObjectSend.put("srcSwitchgear", "on");
		}
		else
		{
			argumentObjectSend.put("srcSwitchgear", "off");
		}
		
		if(srcEnable)
		{
			argumentObjectSend.put("srcEnable", "on");
		}
		else
		{
			argumentObjectSend.put("srcEnable", "off");
		}
		
		argumentObjectSend.put("desWeek", onSetWeekSelect(desWeek,desTime,timezone,dst,area));
		argumentObjectSend.put("desWorkTime", onSetHourSelect(desTime,timezone,dst,area));
		
		if(desSwitchgear)
		{
			argumentObjectSend.put("desSwitchgear", "on");
		}
		else
		{
			argumentObjectSend.put("desSwitchgear", "off");
		}
		
		if(desEnable)
		{
			argumentObjectSend.put("desEnable", "on");
		}
		else
		{
			argumentObjectSend.put("desEnable", "off");
		}
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	/**
	 * Same clrEnergy request as SmartPlugClearPower with sequence 1140.
	 */
	public String TrackPlugClearPower(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入clrEnergy清除电能
		jsonObject.put("command", "clrEnergy");	
		//放入一个序列号
		jsonObject.put("sequence", 1140);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	/********************************************
	 * 智能灯泡
	 *********************************************/
	
	
	
	
	
	public String SmartLightQueryState(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		// Smart light requests use type smartLight; 1142, set below, is also the per-device
		// sequence MultideviceRequest assigns to four device types.
		jsonObject.put("type", "smartLight");

		jsonObject.put("session", session);
		jsonObject.put("command", "getSwitchgear");	
				
		argumentObjectSend.put("ieee", macaddress);
		argumentObjectSend.put("ep", ep);
		
		jsonObject.put("sequence", 1142);
		
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	/**
	 * switchgear true sends on and false off; sequence 1143.
	 */
	public String SmartLightSetupSwitchgear(String session,String macaddress,int ep,boolean switchgear) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartLight
		jsonObject.put("type", "smartLight");
		//放入session
		jsonObject.put("session", session);
		//放入setup switchgear 设置开关
		jsonObject.put("command", "setSwitchgear");	
		jsonObject.put("sequence", 1143);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		if(switchgear)
		{
			argumentObjectSend.put("switchgear", "on");	
		}
		else
		{
			argumentObjectSend.put("switchgear", "off");	
		}
		
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	public String SmartLightGetBrightness(String session,String macaddress,int ep,int cache) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		jsonObject.put("type", "smartLight");
		jsonObject.put("session", session);
		jsonObject.put("command", "getlevel");	
		// get uses 1151 while SmartLightSetBrightness uses 1150, and the private Resolve maps them
		// that way round, so the pairing holds.
		jsonObject.put("sequence", 1151);
		argumentObjectSend.put("ieee", macaddress);
		argumentObjectSend.put("ep", ep);
		
		if(cache == 1)
		{
			//只有当cache等于1时，才放入cache字段
			argumentObjectSend.put("cache", cache);
		}
		

		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	public String SmartLightSetBrightness(String session,String macaddress,int ep,int brightnessvalue) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		jsonObject.put("type", "smartLight");
		jsonObject.put("session", session);
		jsonObject.put("command", "setlevel");	
		jsonObject.put("sequence", 1150);
		argumentObjectSend.put("ieee", macaddress);
		argumentObjectSend.put("ep", ep);
		// level passes through unchanged; no range is enforced here.
		argumentObjectSend.put("level", brightnessvalue);
		

		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}


	public String SmartLightSetColorTemp(String session,String macaddress,int ep,int colortempsvalue) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		jsonObject.put("type", "smartLight");
		jsonObject.put("session", session);
		jsonObject.put("command", "setcolor");	
		jsonObject.put("sequence", 1152);
		argumentObjectSend.put("ieee", macaddress);
		argumentObjectSend.put("ep", ep);
		// colorTemp passes through unchanged; sequence 1152.
		argumentObjectSend.put("colorTemp", colortempsvalue);
		

		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}

    /**
     * command:getcolor
    */
    public String SmartLightGetColorTemp(String session,String macaddress, int ep, int cache) throws JSONException
    {
        // cache is included only when it equals 1, as in the other getters; sequence 1153.
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "smartLight");
        mapbuf.put("session", session);
        mapbuf.put("command", "getcolor");
        mapbuf.put("sequence", 1153);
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
        // Ttime is always 0, and colorX and colorY pass through as ints; this setter uses 1155
        // while SmartLightGetRGB uses 1154.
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
        // cache only when it equals 1; sequence 1154.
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
        // cache only when it equals 1; sequence 1156.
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
        // cache only when it equals 1; sequence 1157.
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
        // Linkage requests use type cooperate with sequences 1158 to 1161 and no device at the top
        // level; this count differs from the per-endpoint light schedule count under sequence
        // 1144.
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "cooperate");
        mapbuf.put("session", session);
        mapbuf.put("command", "total");
        mapbuf.put("sequence", 1158);

        String value = start + mapbuf.toString() + end;
        return value;
    }

    /*Query linkage schedule*/
    public String SmartLightQueryLinkageSchedule(String session, int index, int cnt) throws JSONException
    {
        // start and cnt select a slice of the linkage entries; sequence 1159.
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "cooperate");
        mapbuf.put("session", session);
        mapbuf.put("command", "get");
        mapbuf.put("sequence", 1159);
        JSONObject buf1 = new JSONObject();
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
          // triggerIeee drives the loop, so triggerEp needs at least as many entries; each trigger
          // becomes one object with ieee and ep.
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
          // enable is a real JSON boolean here, unlike the on and off strings in the schedule
          // builders, and startTime and endTime are sent without the UTC conversion those builders
          // apply.
          buf1.put("enable", enable);
          buf1.put("action", action);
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
          // Same trigger pairing as the add: triggerEp needs at least triggerIeee.length entries.
          // The message matches the add minus duration, under sequence 1161.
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
        // Count of per-endpoint light schedules under type smartLight, sequence 1144, distinct
        // from the cooperate linkage count.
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
     * Replies with sequence 1145 are decoded only by the four-argument RecieveData, through
     * Resolve.SmartLightQuerySchedule.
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
        buf1.put("startNum", startCount);
        buf1.put("count", num);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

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
        // Same UTC conversion as the plug setup builders, applied to one entry created enabled;
        // sequence 1146.
        buf3.put("week", onSetWeekSelect(week, time, timezone, dst, area));
        buf3.put("workTime", onSetHourSelect(time, timezone, dst, area));
        if(switchgear)
          buf3.put("switchgear", "on");
        else
          buf3.put("switchgear", "off");
        buf3.put("enable", "on");

        buf2.put(buf3);
        buf1.put("schedule", buf2);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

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
        // on is written first and replaced by the caller's value just below, so the sent enable
        // follows the enable parameter; the reply to 1147 is parsed by
        // Resolve.SmartLightDeleteOneDaySchedule.
        buf3.put("enable", "on");

        if(enable)
          buf3.put("enable", "on");
        else
          buf3.put("enable", "off");

        buf2.put(buf3);
        buf1.put("delete", buf2);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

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
        // Same overwrite as in the delete builder; the array goes under enable with sequence 1148.
        buf3.put("enable", "on");

        if(enable)
          buf3.put("enable", "on");
        else
          buf3.put("enable", "off");

        buf2.put(buf3);
        buf1.put("enable", buf2);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }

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

        // src and des sides are converted separately with the same area; sequence 1149.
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
        // direction is written unchanged under mode and rate is always 255; type levelctrl,
        // sequence 1162.
        buf1.put("mode", direction);
        buf1.put("rate", 255);
        mapbuf.put("argument", buf1);

        String value = start + mapbuf.toString() + end;
        return value;
    }
    
    /**
     * levelStop takes only ieee and ep; sequence 1163.
     */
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

    /**
     * Command getstatus under type doorSensor; 1164 is also the sequence MultideviceRequest gives
     * device type 0x0402 with zone type 0x15.
     */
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

    /**
     * 1165 is also the sequence MultideviceRequest gives device type 0x0402 with zone type 0x0d.
     */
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

    /**
     * 1166 is also the sequence MultideviceRequest gives device type 0x0402 with zone type 0x28.
     */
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
    
    /**
     * Command getTemp; 1169 is also what MultideviceRequest assigns to device type 0x0302.
     */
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
    
    /**
     * Uses type tempSensor like the temperature read but command getHumi and sequence 1170, the
     * number MultideviceRequest gives device type 0x8302.
     */
    public String SmartHumSensorQuery(String session, String macaddress, int ep) throws JSONException
    {
        JSONObject mapbuf = new JSONObject();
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

    /**
     * Type monitor with getWarning; MultideviceRequest assigns the same 1175 to device type 0x0403
     * with zone type 0x0225.
     */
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

    /**
     * option and duration pass through unchanged under startWarning; sequence 1176.
     */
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
     * Security requests address the fixed ieee FFFFFFFFFFFFFFFF with ep 255 instead of one device;
     * the schedule builders write the same ep as 0xff, which is the same number.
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
     * Arming and disarming differ only in switchgear on or off and in sequence, 1178 here and 1179
     * in SecurityDisarming.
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

    /**
     * switchgear off to the fixed security address; sequence 1179.
     */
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

    /**
     * Command closeWarn to the fixed security address; sequence 1180.
     */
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
     * Command queryScheduleNum to the fixed security address; sequence 1181.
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

	/**
	 * Replies with sequence 1182 are decoded only by the four-argument RecieveData, through
	 * Resolve.SecurityQuerySchedule with the timezone settings.
	 */
	public String SecurityQuerySchedule(String session,int startNum,int count) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "monitor");
		jobject.put("session", session);
		jobject.put("command", "querySchedule");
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
		// hour holds minutes of the day, as onSetHourSelect divides it by 60; arming goes out as a
		// JSON boolean while enable is the string on.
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
		// enable was written as on just above and is replaced here by the caller's value; the
		// one-element array goes under delete with sequence 1184.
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
		// Same overwrite as the delete builder; the entry goes under enable with sequence 1185.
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
	
	public String SecurityChangeSchedule(String session,int srcweek,int srchour,boolean srcarming,boolean srcenable,int desweek,int deshour,boolean desarming,boolean desenable,float zone,boolean dst,String areatext) throws JSONException 
	{
		String message;
		JSONObject jobject = new JSONObject();

		jobject.put("type", "monitor");
		jobject.put("session", session);
		jobject.put("command", "changeSchedule");
		jobject.put("sequence", 1186);
		JSONObject jobject2 = new JSONObject();

		
		// src and des are converted independently with the same zone; arming stays a JSON boolean
		// and enable a string on each side.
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

		// Type sensor with command sync; start_cell and count_cell go out as start and number, and
		// frames of type sensor are parsed in RecieveData by SecurityReadRecordInfo.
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
	
	/**
	 * The two netMode queries send identical JSON and differ only in sequence, 1189 here and 1190
	 * below, which selects NetworkQueryStatus or NetworkQueryStatusAndEdit in the private Resolve.
	 */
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
	 * Same JSON as NetworkQueryStatus with sequence 1190.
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
		// mode 0, 1 and 2 map to directLink, wlan and cloud; other values send an empty argument
		// under sequence 1191.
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
	
	/**
	 * Same command as SystemVersion but sequence 1192, so the reply goes to
	 * Resolve.NetworkQueryCurrentDeviceName instead.
	 */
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
		// Each null parameter is replaced by an empty string so all four keys are always present;
		// JSONObject.put would otherwise drop a key given null.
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
	
	/**
	 * Command config with no argument reads the settings NetworkSetupDomainName writes; sequence
	 * 1194.
	 */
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
	
	/**
	 * User name and password go under argument with command register; sequence 1195.
	 */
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
	
	/**
	 * Command getRegister with no argument; sequence 1196.
	 */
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
	 * Sends no session, only the mac; unlike most type server requests in this class it is framed
	 * and carries sequence 1198.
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
	
	/**
	 * mac, username and both passwords go under argument with type system and command modify;
	 * sequence 1197.
	 */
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
	
	/**
	 * All download fields pass through as given; version is an int while the file, url, verify and
	 * chiptype values are strings. Sequence 1200.
	 */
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
	 * Returns the JSON text alone, with no frame bytes and no sequence; user and pass sit under
	 * argument.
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
	 * Paging goes at argument level, where num becomes rpage and toatalNum becomes rpagecount,
	 * while the time range, status filters and device list go under rcon.
	 */
	public String LogSearch(String user,String password,int inObject,int num,int toatalNum,long starttime,long endtime,List<Map<String, Object>> Ieees,int status,int animationType,int zoneType, int notifyStatus) throws JSONException {

		 
		JSONObject jobject = new JSONObject();

		jobject.put("type", "server");	
		jobject.put("command", "rsearch");	
		JSONObject jobject2 = new JSONObject();
		jobject2.put("user", user);
		jobject2.put("pass", password);
		jobject2.put("rtype", inObject);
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
		// Each map in Ieees must hold ieee and ep; ieee is turned into text with toString, so a
		// missing ieee throws NullPointerException, while a missing ep makes put drop that key.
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
	 * Same rsearch command as LogSearch with a smaller rcon holding the time range, active and
	 * astatus and no device list; returns bare JSON.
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
	 * Batches status reads for several endpoints into one multidev frame with sequence 1199; a
	 * null nieee returns null instead of a frame.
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
			jobject.put("sequence", 1199);
			JSONObject jobject2 = new JSONObject();
			JSONArray jarray = new JSONArray();
			// nieee sets the count, so ep and devicetype need at least that many entries, and
			// zonetype as well whenever a device type that reads it appears.
			for(int i=0;i<nieee.length;i++)
			{
				JSONObject jobject3 = new JSONObject();
				jobject3.put("ieee", nieee[i]);
				jobject3.put("ep", ep[i]);
				jobject3.put("devtype", devicetype[i]);	
				
				// cache is added to each device entry only when remoteCache is 1.
				if(remoteCache==1)
				{
				jobject3.put("cache", remoteCache);
				}
				
				
				// reply sequence depends on the device type (and zone type for IAS devices)
				switch(devicetype[i])
				{
				// Each device entry carries the sequence its single-device query uses, such as
				// 1121 from SmartPlugQueryStatus, 1142 from SmartLightQueryState, 1076 from
				// PCT501QueryStatus, 1098 from WA201QueryStatus and 1082 from PCT503QueryStatus; a
				// device type without a case gets no sequence key.
				case 0x0009:
				case 0x000d:
				case 0x0051:
					jobject3.put("sequence", 1121);
					break;
					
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
					
				case 0x0402:
					switch(zonetype[i])
					{
					
					// Under 0x0402 the zone type picks a sequence from 1164 to 1173, so 0x0d gives
					// 1165 and 0x28 gives 1166; an unlisted zone type leaves the entry without a
					// sequence.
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
					
				case 0x0403:
					switch(zonetype[i])
					{
					// 0x0403 has a sequence only for zone type 0x0225, which gets 1175 like
					// SmartSirenSensorQuery.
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
			
			// The frame is added after serialising, as in the other framed builders.
			message = start + message + end;
		}
		return message;
		
	}
	
	public String PushGoogleToken(String session,String mac,String token) throws JSONException {
		
		JSONObject jobject = new JSONObject();
		

			// Bare JSON with session, mac, the token and a fixed apptype string, and no sequence.
			jobject.put("type", "server");
			jobject.put("command", "pushlogin");
			jobject.put("session", session);
			
			JSONObject jobject2 = new JSONObject();
			jobject2.put("mac", mac);
			jobject2.put("token", token);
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
			// timeZone is written as a number rather than applied here, and the result is bare
			// JSON with mode year.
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
	
	public String energyGetMonth(String session,String mac,String ieee,int ep, float timeZone,int year, int line) throws JSONException {
		
		JSONObject jobject = new JSONObject();
		

			jobject.put("type", "server");
			// Same line rules as energyGetYear, with year added and mode month.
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
	
	public String energyGetDay(String session,String mac,String ieee,int ep, float timeZone,int year,int month, int line) throws JSONException {
		
		JSONObject jobject = new JSONObject();
		

			jobject.put("type", "server");
			// Same line rules as energyGetYear, with year and month added and mode day.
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
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "server");
        // Same outcome as the other energy log builders, with the test written as line != 255;
        // adds year, month and day with mode hour and returns bare JSON.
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
        JSONObject mapbuf = new JSONObject();
        mapbuf.put("type", "server");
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
		// Group and scene requests are framed with sequences 1201 to 1212; ieee, ep, gid and name
		// together describe the membership added.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "group");
		mapbuf.put("command", "add");
		mapbuf.put("session", Session);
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
		// Command view with the device and gid; sequence 1202.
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
		// Same fields as the add with command remove; sequence 1203.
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
		// Command removeAll with only ieee and ep; sequence 1204.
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
		// Command list by gid alone; sequence 1205.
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
		// Scene requests use type scene; list takes gid and sid, sequence 1206.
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
		// Command remove with the device and both ids; sequence 1207.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "scene");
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
		// Same command remove as SceneSceneManagerRemoveScene, told apart by carrying only gid and
		// by sequence 1208.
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
		// Each row needs five strings, ieee then four integers in text form; Integer.valueOf
		// throws NumberFormatException for null or non-numeric text. A row of ieee, "1", "6", "0",
		// "1" becomes ep 1, cid 6, aid 0 and value 1.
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
		// Command recall with gid and sid; sequence 1210.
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
		// Command table with no argument; sequence 1211.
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
			if(list[i][0] == null)
				continue;
			JSONObject buf3 = new JSONObject();
			// Rows that pass the null check still need numeric text for cid, aid and value, or
			// Integer.valueOf throws NumberFormatException.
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
		// Builds one link rule from parallel arrays: actuator i takes actieees[i], acteps[i],
		// acts[i] and actArgs[i], trigger i takes triieees[i], trieps[i], trigs[i] and
		// devtypes[i], and the single delay value is copied into every actuator.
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
		// actieees sets the actuator count, so the three other actuator arrays need at least as
		// many entries.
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
		// triieees sets the trigger count in the same way for trieps, trigs and devtypes.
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

		// startTime is in minutes of the day, as onSetWeekSelect and onSetHourSelect take it.
		// weeks and startTime are both derived from it, so they change together.
		argument.put("weeks", onSetWeekSelect(weeks, startTime, timezone, dst, area));
		// The startTime sent is the minute count onSetHourSelect returns, a float rather than an
		// int.
		argument.put("startTime", onSetHourSelect(startTime, timezone, dst, area));
		argument.put("duration", duration);

		argument.put("name", name);
		// enable is a JSON boolean here, unlike the on and off strings of the schedule builders;
		// sequence 1213.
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
		JSONObject mapbuf = new JSONObject();
		JSONObject actuator;
		JSONObject trigger;
		JSONObject argument;
		JSONArray actuators;
		JSONArray triggers;
		
		mapbuf.put("type", "link");
		mapbuf.put("command", "modify");
		mapbuf.put("session", Session);
		// Same body as GeneralLinkageAddSchedule plus key, which names the rule to modify; command
		// modify with sequence 1216.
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
		// The trigger count is taken once from triieees, so trieps, trigs and devtypes need at
		// least that many entries.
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

		// As in GeneralLinkageAddSchedule: startTime in minutes reaches the two helpers.
		argument.put("weeks", onSetWeekSelect(weeks, startTime, timezone, dst, area));
		argument.put("startTime", onSetHourSelect(startTime, timezone, dst, area));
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
		// Command total with no argument; sequence 1214.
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
		// starttime goes out under start and cnt under cnt; sequence 1215.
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
		// key selects the rule and enable is a JSON boolean; sequence 1217.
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
		// Command delete by key alone; sequence 1218.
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
        // Bare JSON for the server: a fixed encode string at top level with username and pwd under
        // argument, and no sequence.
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
        // Same fixed encode string as checkAccount with only the mac under argument.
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
    	// Counts seconds from 2000-01-01 00:00:00 using the fields as given, with no zone offset
    	// applied; month is zero-based like Time.month, and the result is 0 when month is outside
    	// 0 to 11.
    	long time = 0;
		// cout_year is whole years since 2000; the next statement adds 365 per year plus one leap
		// day for 2000 and each fourth year after it, so 2001 gives 366 and 2005 gives 5 * 365 + 2
		// = 1827.
		int startYear = 2000, cout_year = year - startYear;
		/* year to count days */
		int year_day = cout_year - 1 < 0 ? 0 : (cout_year - 1) / 4 + 1
				+ (cout_year) * 365;
		/* month to count days, in a leap year add the leap day */
		int sum = 0;
		// Gregorian leap rule; the switch falls through from month+1 down to 1, adding the lengths
		// of the months before it, so March, month 2, sums 28 + 31 = 59 in a common year and 29 +
		// 31 = 60 in a leap year.
		if ((year % 4 == 0) && (year % 100 != 0 || year % 400 == 0)) {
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
	        // Any month+1 outside 1 to 12 ends the method with 0.
	        default:
	            return 0;
	        }
		} else {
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
		// day is one-based, so the first of the month adds nothing.
		year_day += day - 1 + sum;
		// Example: 2001, month 2 for March, day 1, 10:00:00 gives year_day 366 + 59 = 425 and 425
		// * 86400 + 36000 = 36756000 seconds.
		time = year_day * 24 * 60 * 60 + hour * 60 * 60 + min * 60 + sec;
		return time;
	}

	/**
	 * Decodes a reply that matched no type branch by its echoed sequence, calling the Resolve
	 * method paired with the request that set that number; sequences without a case give an empty
	 * map.
	 */
	private Map<String,Object> Resolve(String RawData) throws JSONException  {
		
		Map<String,Object> Rsmap = new HashMap<String,Object>();
		Map<String,Object> tmpmap = new HashMap<String,Object>();
		final Resolve resolve = new Resolve();
	    JSONTokener jsonParser = new JSONTokener(RawData);
        // Same cast as in RecieveData: a payload that is not a JSON object throws
        // ClassCastException.
        JSONObject person = (JSONObject) jsonParser.nextValue();
        
        // Only replies with result true are decoded; otherwise a small map of result, description
        // and sequence is returned, so callers can check result before reading other keys.
        if(person.optBoolean("result")){
        	int sequence = person.optInt("sequence");
        	String DES = person.optString("description");
        	// This is how Login with a mac, which sends no sequence, reaches the same parser as
        	// the two-argument Login.
        	if(DES.equals("login success") || DES.equals("login failed"))
        	{
        		// login replies are handled as sequence 1017
        		sequence = 1017;
        	}
        	
        	// A missing sequence reads as 0, and 0 or any number without a case leaves tmpmap
        	// empty.
        	switch(sequence)
        	{
        		case 1000:tmpmap = resolve.WIFIReset(RawData);break;
        		case 1001:tmpmap = resolve.WIFIScan(RawData);break;
        		case 1002:tmpmap = resolve.WIFIConfigSTA(RawData);break;
        		case 1003:tmpmap = resolve.WIFIQuerySTA(RawData);break;
        		case 1004:tmpmap = resolve.WIFIConfigAP(RawData);break;
        		case 1005:tmpmap = resolve.WIFIQueryAP(RawData);break;
        		case 1006:tmpmap = resolve.WIFIConfigMode(RawData);break;
        		case 1007:tmpmap = resolve.WIFIQueryMode(RawData);break;
        		case 1008:tmpmap = resolve.ZigBeeQueryNetStatus(RawData);break;
        		case 1009:tmpmap = resolve.ZigBeeGetEPList(RawData);break;
        		case 1010:tmpmap = resolve.ZigBeePermitNet(RawData);break;
        		case 1011:tmpmap = resolve.ZigBeeDeleteDevice(RawData);break;
        		case 1012:tmpmap = resolve.ZigBeeRenameDevice(RawData);break;
        		case 1013:tmpmap = resolve.ZigBeeBindDevice(RawData);break;
        		case 1014:tmpmap = resolve.ZigBeeUnBindDevice(RawData);break;
        		case 1015:tmpmap = resolve.ZigBeeReadBindList(RawData);break;
        		case 1016:tmpmap = resolve.ZigBeeIdentifyDevice(RawData);break;
        		case 1017:tmpmap = resolve.Login(RawData);break;
        		case 1018:tmpmap = resolve.LoginOut(RawData);break;
        		case 1019:tmpmap = resolve.UserInformationQuery(RawData);break;
        		case 1020:tmpmap = resolve.UserInformationSetup(RawData);break;
        		case 1021:tmpmap = resolve.SystemVersion(RawData);break;
        		case 1022:tmpmap = resolve.SetupTimeToSegX3(RawData);break;
        		case 1023:tmpmap = resolve.GetTimeFromSegX3(RawData);break;
        		case 1024:tmpmap = resolve.SetTimezoneToSegX3(RawData);break;
        		case 1025:tmpmap = resolve.GetTimezoneFromSegX3(RawData);break;
        		case 1026:tmpmap = resolve.CADQueryPower(RawData);break;
        		case 1027:tmpmap = resolve.CADQueryToplimit(RawData);break;
        		case 1028:tmpmap = resolve.CADSetupToplimit(RawData);break;
        		case 1029:tmpmap = resolve.CADQueryInstantaneousPower(RawData);break;
        		// The cases that take seq receive the Time most recently stored by a request
        		// builder's SetTime call, not necessarily the one for this reply if another query
        		// was built since.
        		case 1030:tmpmap = resolve.CADQueryPrice(RawData,seq);break;
        		case 1034:tmpmap = resolve.CADQueryRealtime(RawData,seq);break;
        		case 1035:tmpmap = resolve.CADQueryPriceInfo(RawData);break;
        		case 1036:tmpmap = resolve.CADSetupBudget(RawData);break;
        		case 1037:tmpmap = resolve.CADQueryBudgetYear(RawData);break;
        		case 1038:tmpmap = resolve.CADQueryBudgetMonth(RawData);break;
        		case 1039:tmpmap = resolve.CADQueryBudgetDay(RawData);break;
        		case 1040:tmpmap = resolve.CADQueryActualYear(RawData);break;
        		case 1041:tmpmap = resolve.CADQueryActualMonth(RawData);break;
        		case 1042:tmpmap = resolve.CADQueryActualDay(RawData);break;
        		case 1043:tmpmap = resolve.CADQueryEstimateYear(RawData, seq);break;
        		case 1044:tmpmap = resolve.CADQueryEstimateMonth(RawData, seq);break;
        		case 1045:tmpmap = resolve.CADQueryEstimateDay(RawData, seq);break;
        		case 1046:tmpmap = resolve.CADQueryUsageYear(RawData, seq);break;
        		case 1047:tmpmap = resolve.CADQueryUsageMonth(RawData, seq);break;
        		case 1048:tmpmap = resolve.CADQueryUsageDay(RawData, seq);break;
        		case 1049:tmpmap = resolve.CADQueryEnergyTotal(RawData);break;
        		case 1050:tmpmap = resolve.CADQueryDataCount(RawData,seq);break;
        		case 1051:tmpmap = resolve.CADQueryHistoryYear(RawData);break;
        		case 1052:tmpmap = resolve.CADQueryCompareYear(RawData);break;
        		case 1053:tmpmap = resolve.CADQueryCompareQuarter(RawData);break;
        		case 1054:tmpmap = resolve.CADQueryCompareMonth(RawData);break;
        		case 1055:tmpmap = resolve.CADQueryUnreadMessageNum(RawData);break;
        		case 1056:tmpmap = resolve.CADQueryMessageList(RawData);break;
        		case 1057:tmpmap = resolve.CADQueryMessageContent(RawData);break;
        		case 1058:tmpmap = resolve.CADQueryCurrentPriceSystem(RawData);break;
        		case 1059:tmpmap = resolve.CADSetupCurrentPriceSystem(RawData);break;
        		case 1060:tmpmap = resolve.CADQueryFlatPriceInfo(RawData);break;
        		case 1061:tmpmap = resolve.CADSetupFlatPriceInfo(RawData);break;
        		case 1062:tmpmap = resolve.CADQueryBlockPriceInfo(RawData);break;
        		case 1063:tmpmap = resolve.CADSetupBlockPriceInfo(RawData);break;
        		case 1064:tmpmap = resolve.CADQueryTOUListDetails(RawData);break;
        		case 1065:tmpmap = resolve.CADDeleteTOUListDetails(RawData);break;
        		case 1066:tmpmap = resolve.CADQueryTOUOnlyPieDetails(RawData);break;
        		case 1067:tmpmap = resolve.CADSetupTOUOnlyPieDetails(RawData);break;
        		case 1068:tmpmap = resolve.CADQueryTOUPriceLables(RawData);break;
        		case 1069:tmpmap = resolve.CADSetupTOUPriceLables(RawData);break;
        		case 1070:tmpmap = resolve.CADDeleteTOUPriceLables(RawData);break;
        		case 1071:tmpmap = resolve.PCT501QueryTemperatureHumidity(RawData);break;
        		case 1072:tmpmap = resolve.PCT501SetupTemperature(RawData);break;
        		case 1073:tmpmap = resolve.PCT501SetupMode(RawData);break;
        		case 1074:tmpmap = resolve.PCT501SetupSystem(RawData);break;
        		case 1075:tmpmap = resolve.PCT501SetupFan(RawData);break;
        		case 1076:tmpmap = resolve.PCT501QueryStatus(RawData);break;
        		case 1077:tmpmap = resolve.PCT501QuerySchedule(RawData);break;
        		case 1078:tmpmap = resolve.PCT501SetupSchedule(RawData);break;
        		case 1079:tmpmap = resolve.PCT501Register(RawData);break;
        		case 1080:tmpmap = resolve.PCT501SetupAwaySchedule(RawData);break;
        		case 1081:tmpmap = resolve.PCT501QueryAwaySchedule(RawData);break;
        		case 1082:tmpmap = resolve.PCT503QueryStatus(RawData);break;
        		case 1083:tmpmap = resolve.PCT503QuerySystemModeCfg(RawData);break;
        		case 1084:tmpmap = resolve.PCT503QueryTempLimit(RawData);break;
        		case 1085:tmpmap = resolve.PCT503QueryAwayTemp(RawData);break;
        		case 1086:tmpmap = resolve.PCT503QueryAwayStatus(RawData);break;
        		case 1087:tmpmap = resolve.PCT503SetAwayTemp(RawData);break;
        		case 1088:tmpmap = resolve.PCT503SetHoldMode(RawData);break;
        		case 1089:tmpmap = resolve.PCT503SetSystemMode(RawData);break;
        		case 1090:tmpmap = resolve.PCT503SetTempLimit(RawData);break;
        		case 1091:tmpmap = resolve.PCT503SetFanMode(RawData);break;
        		case 1092:tmpmap = resolve.PCT503QuerySchedule(RawData);break;
        		case 1093:tmpmap = resolve.PCT503SetupSchedule(RawData);break;
        		case 1094:tmpmap = resolve.PCT503QueryColumnName(RawData);break;
        		case 1095:tmpmap = resolve.PCT503SetColumnName(RawData);break;
        		case 1096:tmpmap = resolve.PCT503ClearSchedule(RawData);break;
        		case 1097:tmpmap = resolve.PCT503ClearScheduleColumnName(RawData);break;
        		case 1098:tmpmap = resolve.WA201QueryStatus(RawData);break;
        		case 1099:tmpmap = resolve.WA201SetTemperature(RawData);break;
        		case 1100:tmpmap = resolve.WA201SetSystem(RawData);break;
        		case 1101:tmpmap = resolve.WA201SetPower(RawData);break;
        		case 1102:tmpmap = resolve.WA201SetSwing(RawData);break;
        		case 1103:tmpmap = resolve.WA201SetupPair(RawData);break;
        		case 1104:tmpmap = resolve.WA201QueryPair(RawData);break;
        		case 1105:tmpmap = resolve.WA201ScanPair(RawData);break;
        		case 1106:tmpmap = resolve.WA201ScanBrandPair(RawData);break;
        		// 1107 and 3107 share a parser; WA201StudyPair chooses 3107 when learn is 0xff.
        		case 1107:
        		case 3107:tmpmap = resolve.WA201StudyPair(RawData);break;
        		case 1108:tmpmap = resolve.WA201SendPair(RawData);break;
        		case 1109:tmpmap = resolve.WA201DelStudysContent(RawData);break;
        		case 1110:tmpmap = resolve.WA201SetupStudyPairName(RawData);break;
        		case 1111:tmpmap = resolve.WA201QueryStudyPairName(RawData);break;
        		case 1112:tmpmap = resolve.WA201QueryStudyState(RawData);break;
        		case 1113:tmpmap = resolve.WA201QueryStudyGroupName(RawData);break;
        		case 1114:tmpmap = resolve.WA201SetupStudyGroupName(RawData);break;
        		case 1115:tmpmap = resolve.WA201QueryScheduleCount(RawData);break;
                
        		// 1116 has no case here; WA201QuerySchedule replies are parsed only by the
        		// four-argument RecieveData.
        		case 1117:tmpmap = resolve.WA201SetupSchedule(RawData);break;
        		case 1118:tmpmap = resolve.WA201DeleteOneSchedule(RawData);break;
        		case 1119:tmpmap = resolve.WA201EnableOneSchedule(RawData);break;
        		case 1120:tmpmap = resolve.WA201ChangeSchedule(RawData);break;
        		case 1121:tmpmap = resolve.SmartPlugQueryState(RawData);break;
        		case 1122:tmpmap = resolve.SmartPlugSetupSwitchgear(RawData);break;
        		case 1123:tmpmap = resolve.SmartPlugQueryPower(RawData);break;
        		case 1124:tmpmap = resolve.SmartPlugQueryScheduleCount(RawData);break;
        		case 1126:tmpmap = resolve.SmartPlugSetupSchedule(RawData);break;
        		case 1127:tmpmap = resolve.SmartPlugDeleteOneSchedule(RawData);break;
        		case 1128:tmpmap = resolve.SmartPlugEnableOneSchedule(RawData);break;
        		case 1129:tmpmap = resolve.SmartPlugChangeSchedule(RawData);break;
        		case 1130:tmpmap = resolve.SmartPlugClearPower(RawData);break;
        		case 1131:tmpmap = resolve.TrackPlugQueryState(RawData);break;
        		case 1132:tmpmap = resolve.TrackPlugSetupSwitchgear(RawData);break;
        		case 1133:tmpmap = resolve.TrackPlugQueryPower(RawData);break;
        		case 1134:tmpmap = resolve.TrackPlugQueryScheduleCount(RawData);break;
        		case 1136:tmpmap = resolve.TrackPlugSetupSchedule(RawData);break;
        		case 1137:tmpmap = resolve.TrackPlugDeleteOneSchedule(RawData);break;
        		case 1138:tmpmap = resolve.TrackPlugEnableOneSchedule(RawData);break;
        		case 1139:tmpmap = resolve.TrackPlugChangeSchedule(RawData);break;
                
        		case 1140:tmpmap = resolve.TrackPlugClearPower(RawData);break;
                
        		case 1142:tmpmap = resolve.SmartLightQueryState(RawData);break;
        		case 1143:tmpmap = resolve.SmartLightSetupSwitchgear(RawData);break;
        		case 1144:tmpmap = resolve.SmartLightQueryScheduleCount(RawData);break;
        		case 1146:tmpmap = resolve.SmartLightSetupSchedule(RawData);break;
        		case 1147:tmpmap = resolve.SmartLightDeleteOneDaySchedule(RawData);break;
        		case 1148:tmpmap = resolve.SmartLightEnableOneSchedule(RawData);break;
        		case 1149:tmpmap = resolve.SmartLightChangeSchedule(RawData);break;
        		case 1150:tmpmap = resolve.SmartLightSetBrightness(RawData);break;
        		case 1151:tmpmap = resolve.SmartLightGetBrightness(RawData);break;
        		case 1152:tmpmap = resolve.SmartLightSetColorTemp(RawData);break;
        		case 1153:tmpmap = resolve.SmartLightGetColorTemp(RawData);break;
        		case 1154:tmpmap = resolve.SmartLightGetRGB(RawData);break;
        		case 1155:tmpmap = resolve.SmartLightSetRGB(RawData);break;
        		case 1156:tmpmap = resolve.SmartLightGetColorMode(RawData);break;
        		case 1157:tmpmap = resolve.SmartLightGetColorCapability(RawData);break;
        		case 1158:tmpmap = resolve.SmartLightQueryLinkageScheduleCount(RawData);break;
        		case 1159:tmpmap = resolve.SmartLightQueryLinkageSchedule(RawData);break;
        		case 1160:tmpmap = resolve.SmartLightAddLinkageSchedule(RawData);break;
        		case 1161:tmpmap = resolve.SmartLightDeleteLinkageSchedule(RawData);break;
                
        		// These sensor sequences are the same numbers MultideviceRequest assigns per
        		// device and zone type.
        		case 1164:tmpmap = resolve.SmartDoorSensorQuery(RawData);break;
        		case 1165:tmpmap = resolve.SmartMotionSensorQuery(RawData);break;
        		case 1166:tmpmap = resolve.SmartSmokeSensorQuery(RawData);break;
        		case 1167:tmpmap = resolve.SmartWaterSensorQuery(RawData);break;
        		case 1168:tmpmap = resolve.SmartGasSensorQuery(RawData);break;
        		case 1169:tmpmap = resolve.SmartTempSensorQuery(RawData);break;
        		case 1170:tmpmap = resolve.SmartHumSensorQuery(RawData);break;
        		case 1171:tmpmap = resolve.SmartTempHumSensorQuery(RawData);break;
        		case 1172:tmpmap = resolve.SmartSOSTriggerQuery(RawData);break;
        		case 1174:tmpmap = resolve.SmartIlluminationSensorQuery(RawData);break;
        		case 1175:tmpmap = resolve.SmartSirenSensorQuery(RawData);break;
        		case 1176:tmpmap = resolve.SmartSirenSensorSetup(RawData);break;
                
        		case 1177:tmpmap = resolve.SecurityQueryStatus(RawData);break;
        		case 1178:tmpmap = resolve.SecurityDeployment(RawData);break;
        		case 1179:tmpmap = resolve.SecurityDisarming(RawData);break;
        		case 1180:tmpmap = resolve.SecurityCloseWarning(RawData);break;
        		case 1181:tmpmap = resolve.SecurityQueryScheduleCount(RawData);break;
        		case 1183:tmpmap = resolve.SecuritySetupSchedule(RawData);break;
        		case 1184:tmpmap = resolve.SecurityDeleteOneSchedule(RawData);break;
        		case 1185:tmpmap = resolve.SecurityEnableOneSchedule(RawData);break;
        		case 1186:tmpmap = resolve.SecurityChangeSchedule(RawData);break;
        		
        		case 1189:tmpmap = resolve.NetworkQueryStatus(RawData);break;
        		case 1190:tmpmap = resolve.NetworkQueryStatusAndEdit(RawData);break;
        		case 1191:tmpmap = resolve.NetworkSetupMode(RawData);break;
        		case 1192:tmpmap = resolve.NetworkQueryCurrentDeviceName(RawData);break;
        		case 1193:tmpmap = resolve.NetworkSetupDomainName(RawData);break;
        		case 1194:tmpmap = resolve.NetworkQueryCurrentDomainName(RawData);break;
        		case 1195:tmpmap = resolve.NetworkRegisterDevice(RawData);break;
        		case 1196:tmpmap = resolve.NetworkQueryRegisterDeviceInfo(RawData);break;
        		case 1197:tmpmap = resolve.NetworkModifyPassword(RawData);break;
        		case 1198:tmpmap = resolve.PhoneQueryRegisterFromServer(RawData);break;
        		case 1199:tmpmap = resolve.MultideviceRequest(RawData);break;
        		case 1200:tmpmap = resolve.UpgradeStartDownGateway(RawData);break;
        		
        		case 1201:tmpmap = resolve.SceneGroupManagerDeviceAddToGroup(RawData);break;
        		case 1202:tmpmap = resolve.SceneGroupManagerQueryDeviceExistInGroup(RawData);break;
        		case 1203:tmpmap = resolve.SceneGroupManagerRemoveDeviceFromGroup(RawData);break;
        		case 1204:tmpmap = resolve.SceneGroupManagerRemoveDeviceFromAllGroup(RawData);break;
        		case 1205:tmpmap = resolve.SceneGroupManagerQueryAllDeviceFromGroup(RawData);break;
        		
        		case 1206:tmpmap = resolve.SceneSceneManagerQueryAllDeviceInfoFromScene(RawData);break;
        		case 1207:tmpmap = resolve.SceneSceneManagerRemoveScene(RawData);break;
        		case 1208:tmpmap = resolve.SceneSceneManagerRemoveAllDeviceFromScene(RawData);break;
        		case 1209:tmpmap = resolve.SceneSceneManagerSaveAllDeviceStatusToScene(RawData);break;
        		case 1210:tmpmap = resolve.SceneSceneManagerRecallScene(RawData);break;
        		case 1211:tmpmap = resolve.SceneSceneManagerQueryAllSceneInfo(RawData);break;
        		case 1212:tmpmap = resolve.SceneSceneManagerDeviceAddToScene(RawData);break;
               
        		case 1213:tmpmap = resolve.GeneralLinkageAddSchedule(RawData);break;
        		case 1214:tmpmap = resolve.GeneralLinkageQueryScheduleCount(RawData);break;
        		case 1216:tmpmap = resolve.GeneralLinkageChangeSchedule(RawData);break;
        		case 1217:tmpmap = resolve.GeneralLinkageEnableSchedule(RawData);break;
        		case 1218:tmpmap = resolve.GeneralLinkageDeleteSchedule(RawData);break;
                
                default: break;
        	}
        	
        
        	// On success the parser's map is returned as is, with no result or description keys
        	// added here.
        	Rsmap = tmpmap;
            

        }else{
        	
        	// result is false here, or missing, which optBoolean also reports as false.
        	Rsmap.put("result", person.optBoolean("result"));
        	Rsmap.put("description", person.optString("description"));
        	Rsmap.put("sequence", person.optInt("sequence"));
        }
        
        
        return Rsmap;
	}

	/**
	 * Converts a local minute of the day to UTC minutes using the current offset of area, keeping
	 * the result within one day; hour holds minutes since midnight, as the division by 60 shows.
	 */
	public float onSetHourSelect(int hour, float zone, boolean dst, String area) {
	    float subtimezore = subTimezone(area);
	    // min is hour modulo 60 and hour1 the whole hours, because hour / 60 is integer division
	    // before the float assignment; 90 gives hour1 1 and min 30.
	    int min = hour - (hour / 60) * 60;
	    float hour1 = hour / 60;
	    // With a positive offset the UTC time can only fall below 0, so 24 is added then. Example:
	    // 90 at +8 gives 1.5 - 8 < 0, so hour1 becomes 1 + 24 - 8 = 17 and the result is 1050.
	    if (subtimezore >= 0) {
		    if (hour1 + min / 60f - subtimezore < 0) {
                hour1 = hour1 + 24 - subtimezore;
            } else {
                hour1 = hour1 - subtimezore;
            }
        } else {
	    	// With a negative offset the UTC time can only reach 24 or more, so 24 is taken off
	    	// then. Example: 1200 at -5 gives 20 + 5 = 25, so hour1 becomes 1 and the result is
	    	// 60.
	    	if (hour1 + min / 60f - subtimezore >= 24) {
	    		hour1 = hour1 - subtimezore - 24;
	    	} else {
	    		hour1 = hour1 - subtimezore;
	    	}
	    }
	    // The return is a float because a fractional offset makes hour1 fractional; 600 at +5.5
	    // gives 4.5 * 60 + 0 = 270.
	    return hour1 * 60 + min;
	}

	/**
	 * 按时区与GMT的偏移调整周选择
	 *
	 * @param week      周选择
	 * @param hour      时数
	 * @param zone      时区
	 * @param up_tag    是否夏时制
	 * @param time_zone 时区ID
	 * @return 调整后的周选择
	 */
	public int onSetWeekSelect(int week, int hour, float zone, boolean up_tag, String time_zone) {
		// Moves each of the seven day bits 0x01 to 0x40 by one place when the UTC time falls on
		// the previous or next day, and copies bit 0x80 unchanged, using the same offset as
		// onSetHourSelect.
		int wk_select = 0;
		float sub_tm = subTimezone(time_zone);
		// Dividing by 60f keeps the minutes as a fraction, so hour 90 gives 1.5.
		float h = hour / 60f;

		// Bit 0x80 is never shifted; comparing the Integer from valueOf with an int unboxes it, so
		// every test here is a plain bit check.
		if (Integer.valueOf(week & 0x80) == 0x80)
			wk_select += 1 << 7;
		if (Integer.valueOf(week & 0x40) == 0x40) {
			// Below zero, a bit moves one place down; at 24 or more, one place up. Example: h 20 with
			// offset -5 gives 25, so it moves up.
			if (sub_tm >= 0) {
				if (h - sub_tm >= 0)
					wk_select += 1 << 6;
				else
					wk_select += 1 << 5;
			} else {
				// Shifting up from 0x40 wraps around to bit 0x01.
				if (h - sub_tm >= 24)
					wk_select += 1;
				else
					wk_select += 1 << 6;
			}
		}
		if (Integer.valueOf(week & 0x20) == 0x20) {
			if (sub_tm >= 0) {
				if (h - sub_tm >= 0)
					wk_select += 1 << 5;
				else
					wk_select += 1 << 4;
			} else {
				if (h - sub_tm >= 24)
					wk_select += 1 << 6;
				else
					wk_select += 1 << 5;
			}
		}
		if (Integer.valueOf(week & 0x10) == 0x10) {
			if (sub_tm >= 0) {
				if (h - sub_tm >= 0)
					wk_select += 1 << 4;
				else
					wk_select += 1 << 3;
			} else {
				if (h - sub_tm >= 24)
					wk_select += 1 << 5;
				else
					wk_select += 1 << 4;
			}
		}
		if (Integer.valueOf(week & 0x08) == 0x08) {
			if (sub_tm >= 0) {
				if (h - sub_tm >= 0)
					wk_select += 1 << 3;
				else
					wk_select += 1 << 2;
			} else {
				if (h - sub_tm >= 24)
					wk_select += 1 << 4;
				else
					wk_select += 1 << 3;
			}
		}
		if (Integer.valueOf(week & 0x04) == 0x04) {
			if (sub_tm >= 0) {
				if (h - sub_tm >= 0)
					wk_select += 1 << 2;
				else
					wk_select += 1 << 1;
			} else {
				if (h - sub_tm >= 24) {
					wk_select += 1 << 3;
				}else {
					wk_select += 1 << 2;
				}
			}
		}
		if (Integer.valueOf(week & 0x02) == 0x02) {
			if (sub_tm >= 0) {
				if (h - sub_tm >= 0)
					wk_select += 1 << 1;
				else
					wk_select += 1;
			} else {
				if (h - sub_tm >= 24) {
					wk_select += 1 << 2;
				}else {
					wk_select += 1 << 1;
				}
			}
		}
		if (Integer.valueOf(week & 0x01) == 0x01) {
			if (sub_tm >= 0) {
				// Shifting down from 0x01 wraps around to bit 0x40, closing the ring. Example:
				// week 0x01 at 60 minutes with +8 gives 1 - 8 < 0, so the result is 0x40, that is
				// 64.
				if (h - sub_tm >= 0)
					wk_select += 1;
				else
					wk_select += 1 << 6;
			} else {
				if (h - sub_tm >= 24) {
					wk_select += 1 << 1;
				} else {
					wk_select += 1 ;
				}
			}
		}
		// Every bit moves in the same direction in one call, since all tests use the same h and
		// offset, so no two source bits land on the same target and the additions never carry into
		// another bit.
		return wk_select;
	}

	/**
	 * Returns the current UTC offset of the zone ID in hours as a float, measured at the present
	 * moment, so it includes any daylight saving in force now.
	 */
	private float subTimezone(String time_zone) {
		// TimeZone.getTimeZone returns GMT for an ID it does not recognise, which makes the offset
		// 0 and leaves schedule times unchanged.
		TimeZone tz = TimeZone.getTimeZone(time_zone);
		int offset = tz.getOffset(Calendar.getInstance().getTimeInMillis());

		// Working on the absolute value keeps hours and minutes non-negative; the sign is applied
		// at the end.
		int p = Math.abs(offset);
		int hours = p / (3600 * 1000);
		int minute = p / (60 * 1000);
		minute = minute % 60;

		float sub_tmf;
		// Example: an offset of -12600000 ms gives hours 3 and minute 210 % 60 = 30, so the result
		// is -3.0 - 0.5 = -3.5.
		if (offset < 0) {
			// Appending ".0" to the hour count and parsing it yields that count as a float, so 3
			// becomes 3.0.
			sub_tmf = -Float.valueOf((String.valueOf(hours) + ".0")) - (float) (minute / 60.0);
		} else {
			sub_tmf = +Float.valueOf((String.valueOf(hours) + ".0")) + (float) (minute / 60.0);
		}
		return sub_tmf;
	}
}
