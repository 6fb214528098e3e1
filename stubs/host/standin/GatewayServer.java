// Stand-in for the smart-home gateway device: a ZigBee hub with a few plugs, lights, sensors, a siren, a curtain, thermostats and an A/C remote, spoken to over the SDK's framed JSON on TCP (and its UDP scan), keeping in memory the state it is told.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens on 127.0.0.1 (TCP, the port given to start; UDP 21555 for the scan). Every message is
 * 0x02 + JSON + 0x03. The first frame of a connection is a login (or the relay's getreg query);
 * later requests must carry the session handed out. A reply echoes type, command and sequence and
 * holds result, description and the data in "response", under the names of the SDK's reply beans.
 * Reports (update/..., warning) carry no sequence and go to every logged-in connection.
 * Settings: -Dgateway.user / -Dgateway.password (default test / 123456), or the constructor.
 */
public class GatewayServer {

    static final String MAC = "00158D0000AB0001";
    static final String SECURITY = "FFFFFFFFFFFFFFFF";
    /** Every session a login was given, which the cloud stand-in's energy servlet accepts. */
    static final java.util.Set<String> SESSIONS = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** ieee, ep, deviceType, iasZone, name, initial state. */
    private static final String[][] DEVICES = {
            {"00158D0000010001", "1", "9", "0", "Plug 1", "{switchgear:'off',load:60,activePower:0,summation:3600,divisor:1000,mutiplier:1,demandFormatting:2,summationFormatting:2}"},
            {"00158D0000010002", "1", "9", "0", "Plug 2", "{switchgear:'off',load:1200,activePower:0,summation:84200,divisor:1000,mutiplier:1,demandFormatting:2,summationFormatting:2}"},
            {"00158D0000020001", "1", "257", "0", "Light 1", "{switchgear:'off',brightness:200,colorTemp:250,colorMode:2,colorCapability:16}"},
            {"00158D0000020002", "1", "258", "0", "Light 2", "{switchgear:'off',brightness:200,colorTemp:250,colorX:20000,colorY:20000,colorMode:1,colorCapability:25}"},
            {"00158D0000030001", "1", "1026", "21", "Door sensor", "{status:0}"},
            {"00158D0000030002", "1", "1026", "13", "Motion sensor", "{status:0}"},
            {"00158D0000030003", "1", "1026", "40", "Smoke sensor", "{status:0}"},
            {"00158D0000030004", "1", "1026", "42", "Water sensor", "{status:0}"},
            {"00158D0000030005", "1", "1026", "43", "Gas sensor", "{status:0}"},
            {"00158D0000040001", "1", "1027", "549", "Siren", "{option:0,duration:0,zoneStatus:0,startTime:0}"},
            {"00158D0000050001", "1", "770", "0", "Temperature sensor", "{temp:2350}"},
            {"00158D0000050002", "1", "33538", "0", "Humidity sensor", "{hum:4500}"},
            {"00158D0000050003", "1", "37634", "0", "Temperature/humidity sensor", "{temp:2350,hum:4500}"},
            {"00158D0000060001", "1", "512", "0", "Curtain", "{position:0}"},
            {"00158D0000070001", "1", "769", "0", "Thermostat PCT501", "{working:'idle',holdDuration:0,fanMode:'auto',system:'heat',mode:'schedule',heatTemper:20.0,coolTemper:26.0,humidity:45,currentTemper:22.5,displayMode:0}"},
            {"00158D0000070002", "1", "49921", "0", "Thermostat PCT503", "{localTemp:2250,humidity:4500,heatTemper:2000,coolTemper:2600,mode:4,fanMode:5,running:0,runningMode:0,occupancy:1,hold:0,holdDuration:0,displayMode:0,sysModeCfg:4,minHeat:700,maxHeat:3000,minCool:1600,maxCool:3200,heatTemp:1600,coolTemp:3000}"},
            {"00158D0000080001", "1", "49665", "0", "Air conditioner WA201", "{currentTemper:24.0,heatTemper:20.0,coolTemper:26.0,system:'cool',power:'auto',swing:'off',status:0,pairCode:0,group1isStudy:false,group2isStudy:false,group3isStudy:false,group4isStudy:false}"},
    };

    /** Request field -> state field, by device type. */
    private static final String[] RENAME = {"smartLight.level=brightness", "pct501.holdMode=mode", "pct501.mode=system",
            "pct501.heatTemp=heatTemper", "pct501.coolTemp=coolTemper", "pct503.sysMode=mode", "pct503.heat=heatTemper",
            "pct503.cool=coolTemper", "wa201.mode=system", "wa201.airFlow=power", "wa201.direction=swing",
            "wa201.setcode=pairCode", "wa201.heatTemp=heatTemper", "wa201.coolTemp=coolTemper"};

    private static final String[] PRICE_SYSTEMS = {"flat", "block", "tou", "none"};

    private final Map<String, String> accounts = new LinkedHashMap<String, String>();
    private final Map<String, JSONObject> devices = new LinkedHashMap<String, JSONObject>();
    /** Deleted devices: they join again, in their first places, when the network is next opened. */
    private final Map<String, JSONObject> left = new LinkedHashMap<String, JSONObject>();
    private final Map<String, JSONArray> schedules = new LinkedHashMap<String, JSONArray>();
    private final Map<Integer, JSONObject> groups = new LinkedHashMap<Integer, JSONObject>();
    private final Map<String, JSONObject> scenes = new LinkedHashMap<String, JSONObject>();
    private final Map<Long, JSONObject> links = new LinkedHashMap<Long, JSONObject>();
    private final JSONArray cooperates = new JSONArray();
    private final JSONArray bindings = new JSONArray();
    private final JSONArray records = new JSONArray();
    /** Gateway settings: zone, security, network, Wi-Fi, registration, energy. */
    private final JSONObject gateway = new JSONObject(true);
    private final List<Client> clients = new CopyOnWriteArrayList<Client>();
    private long nextKey = 1;
    private long clockOffset;
    private ServerSocket server;
    private DatagramSocket udp;

    public GatewayServer() {
        this(System.getProperty("gateway.user", "test"), System.getProperty("gateway.password", "123456"));
    }

    public GatewayServer(String user, String password) {
        accounts.put(user, password);
        // the device's own account, which the SDK's AP-mode login (LoginManager.startLoginAP) uses
        accounts.put("owon", "123456");
        for (String[] d : DEVICES) {
            JSONObject device = new JSONObject(true);
            device.put("ieee", d[0]);
            device.put("ep", Integer.valueOf(d[1]));
            device.put("deviceType", Integer.valueOf(d[2]));
            device.put("iasZone", Integer.valueOf(d[3]));
            device.put("name", d[4]);
            device.put("linkStatus", true);
            device.put("profileid", 260);
            device.put("state", JSON.parseObject(d[5], Feature.OrderedField));
            devices.put(d[0] + "/" + d[1], device);
        }
        TimeZone zone = TimeZone.getDefault();
        gateway.put("area", zone.getID());
        gateway.put("timezone", zone.getRawOffset() / 3600000f);
        gateway.put("dst", zone.inDaylightTime(new java.util.Date()));
        gateway.put("status", "off");
        gateway.put("netConfig/netMode", JSON.parseObject("{netMode:'cloud'}"));
        gateway.put("username", user);
        gateway.put("password", password);
        gateway.put("channel", 11);
        gateway.put("panId", 0x1a2b);
        gateway.put("currentSys", 0);
        gateway.put("price", 0.5);
        gateway.put("blockPrice", new JSONArray());
        gateway.put("priceLabels", new JSONArray());
        gateway.put("tou", new JSONObject(true));
        gateway.put("budget", JSON.parseObject("{power:0,cost:0,co2:0}"));
        gateway.put("maximum", JSON.parseObject("{power:0,cost:0,co2:0}"));
    }

    public static void main(String[] args) throws Exception {
        new GatewayServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 11500);
        System.out.println("gateway stand-in on 127.0.0.1:" + (args.length > 0 ? args[0] : "11500") + " (UDP scan 21555)");
    }

    public synchronized void start(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        udp = new DatagramSocket(null);
        udp.setReuseAddress(true);
        udp.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 21555));
        final ServerSocket s = server;
        thread("gateway-accept", new Runnable() {
            public void run() {
                try {
                    while (true) {
                        final Socket socket = s.accept();
                        thread("gateway-client", new Runnable() {
                            public void run() {
                                serve(socket);
                            }
                        });
                    }
                } catch (IOException closed) {
                    // stop() closed the listener
                }
            }
        });
        final DatagramSocket u = udp;
        thread("gateway-scan", new Runnable() {
            public void run() {
                scan(u);
            }
        });
    }

    public synchronized void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
        if (udp != null) udp.close();
        for (Client c : clients) c.close();
        clients.clear();
    }

    /** Changes a reported value of a device as the device itself would (a sensor trips, a temperature moves) and reports it. */
    public void report(String ieee, int ep, String key, Object value) {
        JSONObject device;
        synchronized (this) {
            device = devices.get(ieee + "/" + ep);
            if (device == null) return;
            device.getJSONObject("state").put(key, value);
        }
        JSONObject r = fields(state(device), "ieee", "ep", key);
        if ("status".equals(key)) {
            r.put("zoneType", device.getIntValue("iasZone"));
            push("update", "sensor", r);
            if ("on".equals(gateway.getString("status")) && ((Number) value).intValue() != 0) {
                JSONObject w = r.clone();
                w.put("report", "status");
                w.put("utc", now());
                synchronized (this) {
                    records.add(w);
                }
                push("warning", "alarm", w);
            }
        } else if ("temp".equals(key) || "hum".equals(key)) {
            push("update", "temp".equals(key) ? "temp" : "humi", r);
        } else if ("illumination".equals(key)) {
            push("update", "IllumNotify", r);
        }
    }

    // ------------------------------------------------------------------ connections

    private static class Client {
        final Socket socket;
        String session;

        Client(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(JSONObject json) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(2);
                out.write(json.toJSONString().getBytes(StandardCharsets.UTF_8));
                out.write(3);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void serve(Socket socket) {
        Client c = new Client(socket);
        clients.add(c);
        try {
            InputStream in = socket.getInputStream();
            String frame;
            while ((frame = frame(in)) != null) {
                JSONObject request;
                try {
                    request = JSON.parseObject(frame, Feature.OrderedField);
                } catch (RuntimeException notJson) {
                    continue;
                }
                if (!handle(c, request)) break;
            }
        } catch (IOException ignored) {
            // connection gone
        } finally {
            clients.remove(c);
            c.close();
        }
    }

    /** Next 0x02 ... 0x03 frame as text, or null at the end of the stream. */
    private static String frame(InputStream in) throws IOException {
        ByteArrayOutputStream buf = null;
        int b;
        while ((b = in.read()) != -1) {
            if (b == 2) {
                buf = new ByteArrayOutputStream();
            } else if (b == 3 && buf != null) {
                return new String(buf.toByteArray(), StandardCharsets.UTF_8);
            } else if (buf != null) {
                buf.write(b);
            }
        }
        return null;
    }

    private void scan(DatagramSocket u) {
        byte[] buf = new byte[2048];
        while (!u.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                u.receive(p);
                String text = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8).replace("\u0002", "").replace("\u0003", "");
                if (!"scan".equals(JSON.parseObject(text).getString("type"))) continue;
                JSONObject reply = new JSONObject(true);
                reply.put("type", "scan");
                reply.put("result", true);
                reply.put("description", "scan success");
                reply.put("response", JSON.parseObject("{mac:'" + MAC + "',name:'X3'}"));
                byte[] out = ("\u0002" + reply.toJSONString() + "\u0003").getBytes(StandardCharsets.UTF_8);
                u.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
            } catch (IOException | RuntimeException e) {
                // closed, or not a scan
            }
        }
    }

    private static void thread(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private void push(String type, String command, JSONObject response) {
        JSONObject json = new JSONObject(true);
        json.put("type", type);
        json.put("command", command);
        json.put("response", response);
        for (Client c : clients) {
            if (c.session != null) c.send(json);
        }
    }

    // ------------------------------------------------------------------ requests

    /** Answers one request; false closes the connection. */
    private boolean handle(Client c, JSONObject request) {
        String type = String.valueOf(request.getString("type"));
        String command = request.getString("command") == null ? "" : request.getString("command");
        JSONObject arg = request.getJSONObject("argument") == null ? new JSONObject(true) : request.getJSONObject("argument");
        JSONObject reply = new JSONObject(true);
        reply.put("type", type);
        if (request.containsKey("command")) reply.put("command", command);
        if (request.containsKey("sequence")) reply.put("sequence", request.get("sequence"));
        JSONObject res = new JSONObject(true);
        String error;
        if (type.equals("login")) {
            String password = accounts.get(arg.getString("username"));
            boolean ok = password != null && password.equals(arg.getString("password"));
            reply.put("sequence", 1017);
            reply.put("result", ok);
            reply.put("description", ok ? "login success" : "login failed");
            if (ok) {
                c.session = UUID.randomUUID().toString().replace("-", "");
                SESSIONS.add(c.session);
                res.put("session", c.session);
                res.put("deviceType", 1);
                res.put("version", "3.1.0");
                res.put("versionnum", 310);
                res.put("chiptype", "103_VG");
                res.put("wifitype", 0);
                res.put("mac", MAC);
                res.put("area", gateway.get("area"));
                res.put("timezone", gateway.get("timezone"));
                res.put("dst", gateway.get("dst"));
                res.put("devModel", "X3");
                reply.put("response", res);
            }
            c.send(reply);
            return ok;
        }
        if (type.equals("server") && command.equals("getreg")) {
            error = MAC.equalsIgnoreCase(arg.getString("mac")) && gateway.containsKey("username") ? null : "not registered";
            if (error == null) res.putAll(fields(gateway, "username", "password"));
            c.send(finish(reply, res, error));
            return false;
        }
        if (c.session == null || !c.session.equals(request.getString("session"))) {
            reply.put("result", false);
            reply.put("description", "permission denied");
            c.send(reply);
            return false;
        }
        List<JSONObject> later = new ArrayList<JSONObject>();
        synchronized (this) {
            error = dispatch(type, command, arg, reply, res, later);
        }
        if (type.equals("heart")) {
            reply.put("result", true);
            reply.put("description", "heart success");
            c.send(reply);
        } else {
            c.send(finish(reply, res, error));
        }
        for (JSONObject json : later) {
            if (json.containsKey("sequence")) c.send(json);
            else push(json.getString("type"), json.getString("command"), json.getJSONObject("response"));
        }
        return !type.equals("logout");
    }

    private static JSONObject finish(JSONObject reply, JSONObject res, String error) {
        if (!reply.containsKey("result")) reply.put("result", error == null);
        if (!reply.containsKey("description")) reply.put("description", error == null ? reply.getString(reply.containsKey("command") ? "command" : "type") + " success" : error);
        if (error == null) reply.put("response", res);
        return reply;
    }

    /** Carries out one command; returns null, or the description of its failure. Reports to send afterwards go to later. */
    private String dispatch(String type, String command, JSONObject arg, JSONObject reply, JSONObject res, List<JSONObject> later) {
        String ieee = arg.getString("ieee");
        JSONObject device = ieee == null ? null : devices.get(ieee + "/" + arg.getIntValue("ep"));
        String key = type + "/" + command;
        if (command.endsWith("Schedule") && !type.startsWith("pct") || command.equals("queryScheduleNum")) {
            return schedule(type + "/" + ieee + "/" + arg.getIntValue("ep"), command, arg, res);
        }
        if (SECURITY.equals(ieee) && type.equals("monitor")) {
            if (command.equals("setSwitchgear")) {
                gateway.put("status", arg.getString("switchgear"));
                later.add(update("update", "defence", fields(gateway, "status")));
            }
            res.putAll(fields(gateway, "status"));
            return null;
        }
        switch (key) {
            case "heart/":
            case "logout/":
            case "identify/identify":
            case "upgrade/download":
            case "wifiConfig/reset":
                return ieee != null && device == null ? "device not exist" : null;
            case "zigbeeConfig/epList":
                res.put("start", 0);
                res.put("total", devices.size());
                res.put("epList", epList());
                return null;
            case "zigbeeConfig/netStatus":
                res.putAll(fields(gateway, "channel", "panId"));
                return null;
            case "zigbeeConfig/permitJoin":
                gateway.put("permitJoin", arg.getString("switchgear"));
                if (!"on".equals(arg.getString("switchgear")) || left.isEmpty()) return null;
                Map<String, JSONObject> joined = new LinkedHashMap<String, JSONObject>();
                for (String[] d : DEVICES) {
                    String slot = d[0] + "/" + d[1];
                    if (devices.containsKey(slot) || left.containsKey(slot)) joined.put(slot, devices.containsKey(slot) ? devices.get(slot) : left.get(slot));
                }
                devices.clear();
                devices.putAll(joined);
                left.clear();
                later.add(update("update", "epList", new JSONObject(true).fluentPut("start", 0).fluentPut("total", devices.size()).fluentPut("epList", epList())));
                return null;
            case "zigbeeConfig/delete":
            case "zigbeeConfig/rename":
                if (device == null) return "device not exist";
                if (command.equals("delete")) left.put(ieee + "/" + arg.getIntValue("ep"), devices.remove(ieee + "/" + arg.getIntValue("ep")));
                else device.put("name", arg.getString("name"));
                JSONObject list = new JSONObject(true);
                list.put("start", 0);
                list.put("total", devices.size());
                list.put("epList", epList());
                later.add(update("update", "epList", list));
                return null;
            case "zigbeeConfig/bind":
                bindings.add(arg);
                return null;
            case "zigbeeConfig/unbind":
                return bindings.remove(arg) ? null : "binding not exist";
            case "zigbeeConfig/bindTable":
                JSONArray table = new JSONArray();
                for (Object b : bindings) if (arg.getString("srcIEEE").equals(((JSONObject) b).getString("srcIEEE"))) table.add(b);
                res.put("bindTable", table);
                return null;
            case "system/version":
                res.put("version", "3.1.0");
                res.put("devModel", "X3");
                return null;
            case "system/setTime":
                clockOffset = arg.getLongValue("utc") - System.currentTimeMillis() / 1000;
                return null;
            case "system/getTime":
                reply.put("description", "time get sucess");
                res.put("utc", now());
                return null;
            case "system/setTimeZone":
                gateway.putAll(fields(arg, "area", "timezone", "dst"));
                later.add(update("update", "timeInfo", fields(gateway, "area", "timezone", "dst")));
                return null;
            case "system/getTimeZone":
                res.putAll(fields(gateway, "area", "timezone", "dst"));
                return null;
            case "system/modify":
                String user = arg.getString("username");
                if (!arg.getString("oldPassword").equals(accounts.get(user))) return "old password error";
                accounts.put(user, arg.getString("newPassword"));
                if (user.equals(gateway.getString("username"))) gateway.put("password", arg.getString("newPassword"));
                res.put("username", user);
                res.put("password", arg.getString("newPassword"));
                return null;
            case "state/multidev":
                for (Object o : arg.getJSONArray("deviceList")) {
                    JSONObject entry = (JSONObject) o;
                    if (!entry.containsKey("sequence")) continue;
                    JSONObject d = devices.get(entry.getString("ieee") + "/" + entry.getIntValue("ep"));
                    JSONObject one = new JSONObject(true);
                    one.put("type", "state");
                    one.put("command", "multidev");
                    one.put("sequence", entry.get("sequence"));
                    later.add(finish(one, d == null ? null : state(d), d == null ? "device not exist" : null));
                }
                return null;
            case "monitor/closeWarn":
                for (JSONObject d : devices.values()) {
                    if (d.getIntValue("iasZone") == 549 && (device == null || d == device)) d.getJSONObject("state").put("zoneStatus", 0);
                }
                return null;
            case "sensor/sync":
                int from = Math.min(arg.getIntValue("start"), records.size());
                res.put("start", from);
                res.put("records", new JSONArray(records.subList(from, Math.min(records.size(), from + arg.getIntValue("number")))));
                return null;
            case "cooperate/total":
            case "link/total":
                res.put("count", type.equals("link") ? links.size() : cooperates.size());
                return null;
            case "cooperate/get":
            case "link/get":
                List<Object> all = type.equals("link") ? new ArrayList<Object>(links.values()) : cooperates;
                int start = Math.min(arg.getIntValue("start"), all.size());
                JSONArray rows = new JSONArray(new ArrayList<Object>(all.subList(start, Math.min(all.size(), start + arg.getIntValue("cnt")))));
                reply.put("start", start);
                reply.put("cnt", rows.size());
                res.put("table", rows);
                return null;
            case "cooperate/add":
                JSONObject rule = arg.clone();
                rule.remove("ieee");
                rule.remove("ep");
                cooperates.add(rule);
                return null;
            case "cooperate/delete":
                for (Iterator<Object> it = cooperates.iterator(); it.hasNext(); ) {
                    JSONObject r = (JSONObject) it.next();
                    if (same(r, arg, "actuator", "trigger", "startTime", "endTime")) {
                        it.remove();
                        return null;
                    }
                }
                return "rule not exist";
            case "link/add":
            case "link/modify":
                long k = command.equals("add") ? nextKey++ : arg.getLongValue("key");
                if (command.equals("modify") && !links.containsKey(k)) return "rule not exist";
                JSONObject link = arg.clone();
                link.put("key", k);
                links.put(k, link);
                res.put("key", k);
                return null;
            case "link/enable":
                if (!links.containsKey(arg.getLong("key"))) return "rule not exist";
                links.get(arg.getLong("key")).put("enable", arg.get("enable"));
                return null;
            case "link/delete":
                return links.remove(arg.getLong("key")) == null ? "rule not exist" : null;
            case "netConfig/netMode":
            case "netConfig/config":
            case "wifiConfig/sta":
            case "wifiConfig/ap":
                JSONObject settings = gateway.getJSONObject(key);
                if (settings == null) gateway.put(key, settings = new JSONObject(true));
                settings.putAll(arg);
                res.putAll(settings);
                return null;
            case "wifiConfig/environment":
                res.put("ap", new JSONArray());
                return null;
            case "netConfig/register":
                String name = arg.getString("username");
                if (gateway.containsKey("username") && !name.equals(gateway.getString("username"))) return "X3 had been reg";
                gateway.put("username", name);
                gateway.put("password", arg.getString("password"));
                accounts.put(name, arg.getString("password"));
                return null;
            case "netConfig/getRegister":
                if (!gateway.containsKey("username")) return "not registered";
                res.putAll(fields(gateway, "username", "password"));
                return null;
            default:
        }
        if (type.equals("group")) return group(command, arg, res);
        if (type.equals("scene")) return scene(command, arg, res, later);
        if (type.equals("energy")) return energy(reply.getIntValue("sequence"), arg, res);
        if (device == null) return "device not exist";
        if (type.startsWith("pct") && command.endsWith("Schedule")) {
            String at = ieee + "/" + arg.getIntValue("ep") + "/" + arg.getIntValue("week");
            if (command.equals("clrSchedule")) schedules.keySet().removeIf(k -> k.startsWith(ieee + "/"));
            if (command.startsWith("set")) schedules.put(at, arg.getJSONArray("mode"));
            JSONArray days = schedules.get(at) == null ? new JSONArray() : schedules.get(at);
            res.putAll(fields(arg, "ieee", "ep", "week"));
            for (String f : new String[]{"startTime", "heatTemp", "coolTemp"}) {
                JSONArray column = new JSONArray();
                for (Object o : days) column.add(((JSONObject) o).get(f));
                res.put(f, column);
            }
            return null;
        }
        JSONObject state = device.getJSONObject("state");
        String before = state.getString("switchgear");
        for (Map.Entry<String, Object> e : arg.entrySet()) {
            if (e.getKey().equals("ieee") || e.getKey().equals("ep") || e.getKey().equals("cache")) continue;
            String field = e.getKey();
            for (String r : RENAME) {
                if (r.startsWith(type + "." + e.getKey() + "=")) field = r.substring(r.indexOf('=') + 1);
            }
            state.put(field, e.getValue());
        }
        if (key.equals("smartPlug/clrEnergy")) state.put("summation", 0);
        if (key.equals("monitor/startWarning")) {
            state.put("zoneStatus", arg.getIntValue("option") == 0 && arg.getIntValue("duration") == 0 ? 0 : 1);
            state.put("startTime", now());
            later.add(update("update", "sirenWarning", state(device)));
        }
        if (state.containsKey("load")) state.put("activePower", "on".equals(state.getString("switchgear")) ? state.get("load") : 0);
        if (before != null && !before.equals(state.getString("switchgear"))) {
            later.add(update("update", "switchgear", fields(state(device), "ieee", "ep", "switchgear")));
            if (state.containsKey("load")) later.add(update("update", "energy", state(device)));
        }
        res.putAll(state(device));
        res.putAll(arg);
        return null;
    }

    /** Schedules of one device (or of the security system): entries of week, workTime and the entry's settings. */
    private String schedule(String at, String command, JSONObject arg, JSONObject res) {
        JSONArray list = schedules.get(at);
        if (list == null) schedules.put(at, list = new JSONArray());
        res.putAll(fields(arg, "ieee", "ep"));
        if (command.equals("queryScheduleNum")) {
            res.put("count", list.size());
        } else if (command.equals("querySchedule")) {
            int start = Math.min(arg.getIntValue("startNum"), list.size());
            res.put("schedule", new JSONArray(new ArrayList<Object>(list.subList(start, Math.min(list.size(), start + arg.getIntValue("count"))))));
        } else if (command.equals("setupSchedule")) {
            list.addAll(arg.getJSONArray("schedule"));
        } else {
            JSONObject src = new JSONObject(true), des = new JSONObject(true);
            if (command.equals("changeSchedule")) {
                for (Map.Entry<String, Object> e : arg.entrySet()) {
                    String k = e.getKey();
                    if (k.startsWith("src") || k.startsWith("des")) {
                        (k.startsWith("src") ? src : des).put(Character.toLowerCase(k.charAt(3)) + k.substring(4), e.getValue());
                    }
                }
            } else {
                src = des = arg.getJSONArray(command.equals("delSchedule") ? "delete" : "enable").getJSONObject(0);
            }
            for (int i = 0; i < list.size(); i++) {
                JSONObject entry = list.getJSONObject(i);
                if (entry.getDoubleValue("week") == src.getDoubleValue("week") && entry.getDoubleValue("workTime") == src.getDoubleValue("workTime")) {
                    if (command.equals("delSchedule")) list.remove(i);
                    else if (command.equals("enableSchedule")) entry.put("enable", des.get("enable"));
                    else entry.putAll(des);
                    return null;
                }
            }
            return "schedule not exist";
        }
        return null;
    }

    private String group(String command, JSONObject arg, JSONObject res) {
        JSONObject member = fields(arg, "ieee", "ep");
        Integer gid = arg.getInteger("gid");
        JSONObject group = gid == null ? null : groups.get(gid);
        if (command.equals("add") && group == null) {
            groups.put(gid, group = new JSONObject(true));
            group.put("devices", new JSONArray());
        }
        if (command.equals("add")) {
            group.put("name", arg.getString("name"));
            if (!group.getJSONArray("devices").contains(member)) group.getJSONArray("devices").add(member);
            res.put("groupName", arg.getString("name"));
        } else if (command.equals("removeAll")) {
            for (JSONObject g : groups.values()) g.getJSONArray("devices").remove(member);
        } else if (group == null) {
            return "group not exist";
        } else if (command.equals("view")) {
            res.put("exist", group.getJSONArray("devices").contains(member));
        } else if (command.equals("remove")) {
            if (!group.getJSONArray("devices").remove(member)) return "device not in group";
        } else if (command.equals("list")) {
            res.put("devices", group.getJSONArray("devices"));
        }
        if (!command.equals("list")) res.putAll(member);
        if (gid != null) res.put("groupID", gid);
        return null;
    }

    private String scene(String command, JSONObject arg, JSONObject res, List<JSONObject> later) {
        int gid = arg.getIntValue("gid");
        String at = gid + "/" + arg.getIntValue("sid");
        JSONObject scene = scenes.get(at);
        if ((command.equals("store") || command.equals("add")) && scene == null) {
            scenes.put(at, scene = new JSONObject(true));
            scene.put("groupID", gid);
            scene.put("sceneID", arg.getIntValue("sid"));
            scene.put("devices", new JSONArray());
        }
        if (command.equals("table")) {
            JSONArray table = new JSONArray();
            for (JSONObject s : scenes.values()) table.add(fields(s, "groupID", "sceneID", "sceneName"));
            res.put("scenes", table);
            return null;
        }
        res.put("groupID", gid);
        if (command.equals("remove") && !arg.containsKey("sid")) {
            scenes.keySet().removeIf(k -> k.startsWith(gid + "/"));
            return null;
        }
        if (scene == null) return "scene not exist";
        res.put("sceneID", scene.get("sceneID"));
        JSONArray list = scene.getJSONArray("devices");
        if (command.equals("store")) {
            scene.put("sceneName", arg.getString("name"));
            list.clear();
            list.addAll(arg.getJSONArray("list"));
        } else if (command.equals("add")) {
            scene.put("sceneName", arg.getString("name"));
            // the device's actions replace those it had, in their place
            int place = list.size();
            for (int i = list.size() - 1; i >= 0; i--) {
                if (same(list.getJSONObject(i), arg, "ieee", "ep")) list.remove(place = i);
            }
            for (Object o : arg.getJSONArray("list")) {
                JSONObject v = (JSONObject) o;
                v.putAll(fields(arg, "ieee", "ep"));
                list.add(place++, v);
            }
        } else if (command.equals("remove")) {
            list.removeIf(o -> same((JSONObject) o, arg, "ieee", "ep"));
            if (list.isEmpty()) scenes.remove(at);
        } else if (command.equals("list")) {
            JSONObject group = groups.get(gid);
            res.put("groupName", group == null ? scene.getString("sceneName") : group.getString("name"));
            res.put("devices", list);
        } else if (command.equals("recall")) {
            for (Object o : list) {
                JSONObject v = (JSONObject) o;
                if (SECURITY.equals(v.getString("ieee")) && v.getIntValue("cid") == 0x0501) {
                    JSONObject set = new JSONObject(true).fluentPut("ieee", SECURITY).fluentPut("ep", 255);
                    dispatch("monitor", "setSwitchgear", set.fluentPut("switchgear", v.getIntValue("value") == 1 ? "on" : "off"),
                            new JSONObject(), new JSONObject(), later);
                    continue;
                }
                JSONObject d = devices.get(v.getString("ieee") + "/" + v.getIntValue("ep"));
                if (d == null) continue;
                JSONObject set = new JSONObject(true);
                set.putAll(fields(v, "ieee", "ep"));
                int cid = v.getIntValue("cid");
                if (cid == 6) set.put("switchgear", v.getIntValue("value") == 1 ? "on" : "off");
                else if (cid == 8) set.put("level", v.getIntValue("value"));
                else if (cid == 0x0300) set.put("colorTemp", v.getIntValue("value"));
                else continue;
                String type = d.getIntValue("deviceType") == 9 || d.getIntValue("deviceType") == 81 ? "smartPlug" : "smartLight";
                dispatch(type, set.containsKey("switchgear") ? "setSwitchgear" : "set", set, new JSONObject(), new JSONObject(), later);
            }
        }
        return null;
    }

    /** The metering side (price, budget, usage, messages), with the power drawn by the plugs. */
    private String energy(int sequence, JSONObject arg, JSONObject res) {
        double power = 0, summation = 0;
        for (JSONObject d : devices.values()) {
            power += d.getJSONObject("state").getDoubleValue("activePower") / 1000;
            summation += d.getJSONObject("state").getDoubleValue("summation") / 1000;
        }
        double price = gateway.getDoubleValue("price");
        JSONObject tou = gateway.getJSONObject("tou");
        switch (sequence) {
            case 1026: case 1034: case 1049:
                res.put("power", power);
                res.put("cost", power * price);
                res.put("co2", power * 0.5);
                break;
            case 1027: case 1028: case 1036: case 1037: case 1038: case 1039:
                JSONObject kept = gateway.getJSONObject(sequence <= 1028 ? "maximum" : "budget");
                for (String f : new String[]{"power", "cost", "co2"}) if (arg.containsKey(f)) kept.put(f, arg.getDoubleValue(f));
                res.putAll(kept);
                break;
            case 1029:
                res.put("power", new double[]{power});
                break;
            case 1030: case 1035:
                res.put("priceFlag", gateway.getIntValue("currentSys"));
                res.put("price", price);
                break;
            case 1040: case 1041: case 1042: case 1043: case 1044: case 1045: case 1046: case 1047: case 1048:
                JSONObject budget = gateway.getJSONObject("budget");
                res.put("actualPower", summation);
                res.put("actualCost", summation * price);
                res.put("actualCo2", summation * 0.5);
                res.put("estimatePower", summation);
                res.put("estimateCost", summation * price);
                res.put("estimateCo2", summation * 0.5);
                res.put("budgetPower", budget.get("power"));
                res.put("budgetCost", budget.get("cost"));
                res.put("budgetCo2", budget.get("co2"));
                res.put("powerUnit", "kWh");
                break;
            case 1050:
                int year = Calendar.getInstance().get(Calendar.YEAR);
                res.put("startYear", year);
                res.put("endYear", year);
                break;
            case 1051: case 1052: case 1053: case 1054:
                int n = sequence == 1051 ? 12 : 1;
                double[] zero = new double[n];
                zero[n - 1] = summation;
                res.put("power", zero);
                res.put("cost", new double[n]);
                res.put("co2", new double[n]);
                res.put("year", arg.getIntValue("year"));
                break;
            case 1055:
                res.put("count", 0);
                break;
            case 1056:
                res.put("identity", new int[0]);
                res.put("title", new String[0]);
                break;
            case 1057:
                return "message not exist";
            case 1058: case 1059:
                if (arg.containsKey("currentSys")) gateway.put("currentSys", java.util.Arrays.asList(PRICE_SYSTEMS).indexOf(arg.getString("currentSys")));
                res.put("currentSys", gateway.getIntValue("currentSys"));
                break;
            case 1060: case 1061:
                if (arg.containsKey("flat")) gateway.put("price", arg.getJSONObject("flat").getDoubleValue("price"));
                res.put("rateType", 0);
                res.put("price", gateway.getDoubleValue("price"));
                break;
            case 1062: case 1063:
                if (arg.containsKey("blocks")) {
                    JSONArray blocks = new JSONArray();
                    for (Object o : arg.getJSONArray("blocks")) blocks.add(new double[]{((JSONObject) o).getDoubleValue("price"), ((JSONObject) o).getDoubleValue("startElect")});
                    gateway.put("blockPrice", blocks);
                }
                res.put("blockPrice", gateway.get("blockPrice"));
                break;
            case 1064: case 1065:
                if (arg.containsKey("delete")) tou.remove(arg.getString("delete"));
                JSONArray titles = new JSONArray();
                for (String t : tou.keySet()) titles.add(JSON.parseObject("{}").fluentPut("title", t));
                res.put("touList", titles);
                break;
            case 1066: case 1067:
                if (sequence == 1067) tou.put(arg.getString("title"), arg);
                res.put("title", arg.getString("title"));
                res.put("dayProfiles", tou.containsKey(arg.getString("title")) ? new JSONArray().fluentAdd(tou.get(arg.getString("title"))) : new JSONArray());
                break;
            case 1068: case 1069: case 1070:
                JSONArray labels = gateway.getJSONArray("priceLabels");
                if (arg.containsKey("priceLabels")) {
                    for (Object o : arg.getJSONArray("priceLabels")) {
                        JSONObject l = (JSONObject) o;
                        labels.add(JSON.parseObject("{}").fluentPut("id", l.get("labelID")).fluentPut("lable", l.get("name")).fluentPut("price", l.get("price")).fluentPut("currency", l.get("currency")));
                    }
                }
                if (arg.containsKey("delPriceLabels")) labels.removeIf(l -> arg.getJSONArray("delPriceLabels").contains(((JSONObject) l).get("id")));
                res.put("priceLabels", labels);
                break;
            default:
                return "not supported";
        }
        return null;
    }

    // ------------------------------------------------------------------ helpers

    private JSONArray epList() {
        JSONArray list = new JSONArray();
        for (JSONObject d : devices.values()) list.add(fields(d, "ieee", "ep", "deviceType", "iasZone", "name", "linkStatus", "profileid"));
        return list;
    }

    /** ieee, ep and the device's current state. */
    private static JSONObject state(JSONObject device) {
        JSONObject s = fields(device, "ieee", "ep");
        s.putAll(device.getJSONObject("state"));
        s.remove("load");
        return s;
    }

    private static JSONObject fields(JSONObject from, String... names) {
        JSONObject to = new JSONObject(true);
        for (String n : names) if (from.containsKey(n)) to.put(n, from.get(n));
        return to;
    }

    private static boolean same(JSONObject a, JSONObject b, String... names) {
        for (String n : names) {
            if (!String.valueOf(a.get(n)).equals(String.valueOf(b.get(n)))) return false;
        }
        return true;
    }

    private static JSONObject update(String type, String command, JSONObject response) {
        JSONObject json = new JSONObject(true);
        json.put("type", type);
        json.put("command", command);
        json.put("response", response);
        return json;
    }

    private long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }
}
