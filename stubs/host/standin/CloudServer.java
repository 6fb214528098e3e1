// Stand-in for the app's cloud API: accounts, SMS codes, profile, friends, family, health readings, device catalogue, version, feedback, A/C brands, the SDK's security records and the plugs' energy logs, kept in memory; also the agreement and friend-feed pages.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One server on port 80 (http) and 443/8443 (https) answers every host the app names; requests are
 * routed by path alone. Replies use the envelope the calling screen reads: {statusCode,msg,data} for
 * site/ and friends/ paths, {code,msg,result:{data}} for app/ and air/ paths, and the gateway
 * protocol's {result,response} for the security record and energy servlets; the two WebView pages
 * are plain HTML. Settings: -Dcloud.seed (start file, default stubs/cloud-seed.json),
 * -Dcloud.keystore (default stubs/cloud.jks, password "standin").
 */
public class CloudServer {

    public static final String KEYSTORE_PASSWORD = "standin";
    private static final long OWON_EPOCH = 946684800L;   // owon time counts seconds from 2000-01-01 UTC
    private static final long CODE_MILLIS = 10 * 60 * 1000L;
    private static final Map<String, String[]> CODES = new ConcurrentHashMap<>();  // mobile -> {code, issued}
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private ExecutorService pool;

    private final Map<String, User> users = new LinkedHashMap<>();        // by username (= mobile)
    private final List<Invite> invites = new ArrayList<>();
    private final List<Member> members = new ArrayList<>();
    private final Map<String, Owon> owon = new HashMap<>();               // gateway accounts by user name
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final Map<String, TreeMap<YearMonth, Double>> energyLogs = new HashMap<>();  // by "ieee/ep": kWh a month
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private List<Map<String, Object>> catalogue = new ArrayList<>();
    private JsonArray brands = new JsonArray();
    private String appVersion = "";
    private int nextId = 1;

    private interface Route {
        Object serve(Req q) throws Exception;
    }

    private static class Req {
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        String body = "";
        String base;
    }

    private static class User {
        int id;
        String username, password, owonUser, owonPass, token;
        String nickname = "", sex = "", birthday = "", height = "", weight = "", thumbnail = "";
        int controlCenter, controlLog;
        Set<String> friends = new LinkedHashSet<>();
        Map<String, List<double[]>> readings = new HashMap<>();  // kind -> {time, values...}
    }

    private static class Invite {
        String from, to, content;
        int status = 1;  // 1 waiting, 2 accepted, 3 ignored
    }

    private static class Member {
        int id, uid, sonId;
        String mark;
    }

    private static class Owon {
        String pass;
        List<Map<String, Object>> devices = new ArrayList<>(), logs = new ArrayList<>(), arms = new ArrayList<>();
    }

    public CloudServer() throws Exception {
        routes.put("/site/i-login", this::login);
        routes.put("/site/i-mobile-used", this::mobileUsed);
        routes.put("/site/i-send-code", this::sendCode);
        routes.put("/site/check-code", this::checkCode);
        routes.put("/site/i-register", this::register);
        routes.put("/site/i-reset-password", this::resetPassword);
        routes.put("/site/i-modify-password", this::modifyPassword);
        routes.put("/friends/i-friends/i-friends-list", this::friendList);
        routes.put("/friends/friends/no-friend-search", this::search);
        routes.put("/friends/friends-add/friends-invitation", this::invite);
        routes.put("/friends/friends-add/invitation-list", this::invitations);
        routes.put("/friends/friends-add/invitation-handle", this::handleInvite);
        routes.put("/app/family/get", this::familyList);
        routes.put("/app/family/add", this::familyAdd);
        routes.put("/app/family/edit", this::familyEdit);
        routes.put("/app/family/del", this::familyDel);
        routes.put("/app/profile/get", this::profileGet);
        routes.put("/app/profile/edit", this::profileEdit);
        routes.put("/app/profile/avatar", this::avatar);
        routes.put("/app/profile/family-get", this::familyGet);
        routes.put("/app/device/often", q -> devices(true));
        routes.put("/app/device/all", q -> devices(false));
        routes.put("/app/set/version", q -> cr(200, "success", map("version", appVersion)));
        routes.put("/app/feedback/add", this::feedback);
        routes.put("/air/air/brand", q -> brands());
        routes.put("/air/air/brand-detail", this::brandDetail);
        routes.put("/servlet/SecurityRecordServlet", this::security);
        routes.put("/EnergyServlet", this::energy);
        String[][] health = {{"weight", "weight"}, {"blood-sugar", "sugar"}, {"blood-pressure", "pressure"}};
        for (final String[] h : health) {
            routes.put("/app/health/" + h[0] + "-day/get", q -> health(q, h[1], false));
            routes.put("/app/health/" + h[0] + "-month/get", q -> health(q, h[1], true));
        }
        File seed = new File(System.getProperty("cloud.seed", "stubs/cloud-seed.json"));
        if (seed.isFile()) {
            seed(seed);
        }
    }

    /** The code last issued to this mobile number, or null. */
    public static String lastCode(String mobile) {
        String[] c = CODES.get(mobile);
        return c == null ? null : c[0];
    }

    public synchronized void start() throws Exception {
        pool = Executors.newCachedThreadPool();
        InetAddress local = InetAddress.getLoopbackAddress();
        servers.add(HttpServer.create(new InetSocketAddress(local, 80), 0));
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("cloud.keystore", "stubs/cloud.jks"))) {
            ks.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        for (int port : new int[]{443, 8443}) {
            HttpsServer s = HttpsServer.create(new InetSocketAddress(local, port), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(tls));
            servers.add(s);
        }
        for (HttpServer s : servers) {
            s.createContext("/", this::exchange);
            s.setExecutor(pool);
            s.start();
        }
        System.out.println("[cloud] listening on 80, 443, 8443");
    }

    public synchronized void stop() {
        for (HttpServer s : servers) {
            s.stop(0);
        }
        servers.clear();
        if (pool != null) {
            pool.shutdownNow();
        }
    }

    public static void main(String[] args) throws Exception {
        new CloudServer().start();
    }

    // ------------------------------------------------------------------ http

    private void exchange(HttpExchange x) {
        try {
            String path = x.getRequestURI().getPath();
            System.out.println("[cloud] " + x.getRequestMethod() + " " + x.getRequestHeaders().getFirst("Host") + path);
            if (path.startsWith("/avatar/")) {
                byte[] img;
                synchronized (this) {
                    img = avatars.get(path.substring(8));
                }
                reply(x, img == null ? 404 : 200, "image/jpeg", img == null ? new byte[0] : img);
                return;
            }
            if (path.equals("/protocols/index.html") || path.equals("/ChartsView/index.php")) {
                String page;
                synchronized (this) {
                    page = path.startsWith("/protocols") ? "<h3>用户协议</h3><p>测试环境的协议页: 使用本应用即表示同意本协议。</p>"
                            : readingsPage(users.get(s(request(x), "username")));
                }
                reply(x, 200, "text/html;charset=utf-8", ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                reply(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req q = request(x);
            Object out;
            synchronized (this) {
                out = route.serve(q);
            }
            reply(x, 200, "application/json;charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                reply(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    private static void reply(HttpExchange x, int status, String type, byte[] body) throws Exception {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req request(HttpExchange x) throws Exception {
        Req q = new Req();
        q.base = (x instanceof HttpsExchange ? "https://" : "http://") + x.getRequestHeaders().getFirst("Host");
        form(x.getRequestURI().getRawQuery(), q.p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = x.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        byte[] body = buf.toByteArray();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) {
                multipart(body, m.group(1), q);
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), q.p);
        } else {
            q.body = new String(body, StandardCharsets.UTF_8);
        }
        return q;
    }

    private static void form(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void multipart(byte[] b, String boundary, Req q) {
        byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(b, dash, 0);
        while (at >= 0) {
            int start = at + dash.length;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) {
                break;
            }
            int next = indexOf(b, dash, start);
            int headEnd = indexOf(b, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (head.contains("filename=")) {
                    q.files.put(name.group(1), content);
                } else {
                    q.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] b, byte[] part, int from) {
        outer:
        for (int i = from; i <= b.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (b[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ replies

    private static String s(Req q, String key) {
        String v = q.p.get(key);
        return v == null ? "" : v.trim();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The statusCode/msg/data envelope (site/ and friends/ paths). */
    private static Map<String, Object> st(int code, String msg, Object data) {
        Map<String, Object> m = map("statusCode", code, "msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    /** The code/msg/result envelope (app/ and air/ paths); a success always carries result. */
    private static Map<String, Object> cr(int code, String msg, Object data) {
        Map<String, Object> m = map("code", code, "msg", msg);
        if (code == 200) {
            m.put("result", data == null ? map() : map("data", data));
        }
        return m;
    }

    private User byId(String id) {
        for (User u : users.values()) {
            if (String.valueOf(u.id).equals(id)) {
                return u;
            }
        }
        return null;
    }

    private static boolean mobileOk(String m) {
        return m.matches("1\\d{10}");
    }

    private static Map<String, Object> person(User u) {
        return map("user_id", u.id, "username", u.username, "mobile", u.username, "nickname", u.nickname,
                "thumbnail", u.thumbnail);
    }

    private static Map<String, Object> profile(User u) {
        return map("id", u.id, "username", u.username, "mobile", u.username, "nickname", u.nickname, "sex", u.sex,
                "birthday", u.birthday, "height", u.height, "weight", u.weight, "thumbnail", u.thumbnail,
                "control_center", u.controlCenter, "control_log", u.controlLog);
    }

    // ------------------------------------------------------------------ accounts and codes

    private User addUser(String mobile, String password, String owonUser, String owonPass) {
        User u = new User();
        u.id = nextId++;
        u.username = mobile;
        u.password = password;
        u.owonUser = owonUser.isEmpty() ? mobile : owonUser;
        u.owonPass = owonPass.isEmpty() ? password : owonPass;
        users.put(mobile, u);
        if (!owon.containsKey(u.owonUser)) {
            Owon a = new Owon();
            a.pass = u.owonPass;
            owon.put(u.owonUser, a);
        }
        return u;
    }

    /** Checks a code for a mobile; null when it is right, else the message to show. */
    private static String codeError(String mobile, String code) {
        String[] c = CODES.get(mobile);
        if (c == null || !c[0].equals(code)) {
            return "验证码错误";
        }
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > CODE_MILLIS) {
            return "验证码已过期";
        }
        return null;
    }

    private Object login(Req q) {
        User u = users.get(s(q, "username"));
        if (u == null) {
            return st(400, "用户不存在", null);
        }
        if (!u.password.equals(s(q, "password"))) {
            return st(400, "密码错误", null);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        return st(200, "登录成功", map("id", u.id, "username", u.username, "mobile", u.username,
                "nickname", u.nickname, "thumbnail", u.thumbnail, "owon_username", u.owonUser,
                "owon_password", u.owonPass, "token", u.token));
    }

    private Object mobileUsed(Req q) {
        String mobile = s(q, "mobile");
        if (!mobileOk(mobile)) {
            return st(400, "手机号码格式不正确", null);
        }
        return users.containsKey(mobile) ? st(400, "该手机号已注册", null) : st(200, "手机号可用", null);
    }

    private Object sendCode(Req q) {
        String mobile = s(q, "mobile");
        if (!mobileOk(mobile)) {
            return st(400, "手机号码格式不正确", null);
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[cloud] SMS code for " + mobile + ": " + code);
        return st(200, "验证码已发送", null);
    }

    private Object checkCode(Req q) {
        String error = codeError(s(q, "mobile"), s(q, "smsVerifyCode"));
        return error == null ? st(200, "验证成功", null) : st(400, error, null);
    }

    private Object register(Req q) {
        String mobile = s(q, "mobile"), password = s(q, "password");
        String error = codeError(mobile, s(q, "smsVerifyCode"));
        if (users.containsKey(mobile)) {
            return st(400, "该手机号已注册", null);
        }
        if (error != null) {
            return st(400, error, null);
        }
        if (password.length() < 6 || password.length() > 16) {
            return st(400, "密码应为6-16位", null);
        }
        CODES.remove(mobile);
        User u = addUser(mobile, password, s(q, "owon_username"), s(q, "owon_password"));
        return st(200, "注册成功", map("id", u.id, "username", u.username));
    }

    private Object resetPassword(Req q) {
        String mobile = s(q, "mobile"), password = s(q, "password");
        String error = codeError(mobile, s(q, "smsVerifyCode"));
        if (error != null) {
            return st(400, error, null);
        }
        User u = users.get(mobile);
        if (u == null) {
            return st(400, "该手机号未注册", null);
        }
        if (password.length() < 6 || password.length() > 16) {
            return st(400, "密码应为6-16位", null);
        }
        CODES.remove(mobile);
        u.password = password;
        return st(200, "密码重置成功", null);
    }

    private Object modifyPassword(Req q) {
        User u = users.get(s(q, "username"));
        String next = s(q, "newPassword");
        if (u == null) {
            return st(400, "用户不存在", null);
        }
        if (!u.password.equals(s(q, "password"))) {
            return st(400, "原密码错误", null);
        }
        if (next.length() < 6 || next.length() > 16) {
            return st(400, "密码应为6-16位", null);
        }
        u.password = next;
        return st(200, "修改成功", null);
    }

    // ------------------------------------------------------------------ friends

    private Object friendList(Req q) {
        User u = users.get(s(q, "username"));
        if (u == null) {
            return st(400, "用户不存在", null);
        }
        int page = Math.max(1, num(s(q, "page"), 1)), size = Math.max(1, num(s(q, "pagesize"), 10));
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (String name : u.friends) {
            if (i++ >= (page - 1) * size && list.size() < size) {
                list.add(person(users.get(name)));
            }
        }
        return st(200, "success", map("friends", list));
    }

    private Object search(Req q) {
        User u = users.get(s(q, "username"));
        String key = s(q, "keyword");
        if (u == null) {
            return st(400, "用户不存在", null);
        }
        if (key.isEmpty()) {
            return st(400, "请输入手机号查找", null);
        }
        List<Object> list = new ArrayList<>();
        for (User o : users.values()) {
            if (o != u && !u.friends.contains(o.username) && o.username.contains(key)) {
                list.add(person(o));
            }
        }
        return st(200, "success", map("onfriends", list));
    }

    private Invite waiting(String from, String to) {
        for (Invite i : invites) {
            if (i.status == 1 && i.from.equals(from) && i.to.equals(to)) {
                return i;
            }
        }
        return null;
    }

    private Object invite(Req q) {
        User from = users.get(s(q, "user_name_from")), to = users.get(s(q, "user_name_to"));
        if (from == null || to == null) {
            return st(400, "用户不存在", null);
        }
        if (from == to) {
            return st(400, "不能添加自己为好友", null);
        }
        if (from.friends.contains(to.username)) {
            return st(400, "你们已经是好友了", null);
        }
        if (waiting(from.username, to.username) != null) {
            return st(400, "已发送过邀请，请等待对方确认", null);
        }
        Invite i = new Invite();
        i.from = from.username;
        i.to = to.username;
        i.content = s(q, "content");
        invites.add(i);
        return st(200, "邀请已发送", null);
    }

    private Object invitations(Req q) {
        User u = users.get(s(q, "username"));
        if (u == null) {
            return st(400, "用户不存在", null);
        }
        List<Object> list = new ArrayList<>();
        for (Invite i : invites) {
            if (i.status == 1 && i.to.equals(u.username)) {
                Map<String, Object> m = person(users.get(i.from));
                m.put("content", i.content);
                list.add(m);
            }
        }
        return st(200, "success", map("addfriend", list));
    }

    private Object handleInvite(Req q) {
        String status = s(q, "status");
        Invite i = waiting(s(q, "InvitationName"), s(q, "userName"));
        if (i == null) {
            return st(400, "邀请不存在或已处理", null);
        }
        if (!status.equals("2") && !status.equals("3")) {
            return st(400, "参数错误", null);
        }
        i.status = Integer.parseInt(status);
        if (i.status == 2) {
            users.get(i.from).friends.add(i.to);
            users.get(i.to).friends.add(i.from);
        }
        return st(200, i.status == 2 ? "已接受" : "已忽略", map("accept", status));
    }

    // ------------------------------------------------------------------ family and profile

    private Object familyList(Req q) {
        User u = users.get(s(q, "username"));
        if (u == null) {
            return cr(400, "用户不存在", null);
        }
        List<Object> list = new ArrayList<>();
        for (Member m : members) {
            if (m.uid == u.id) {
                User son = byId(String.valueOf(m.sonId));
                list.add(map("id", m.id, "uid", m.uid, "son_id", m.sonId, "mark", m.mark,
                        "username", son.username, "mobile", son.username, "thumbnail", son.thumbnail));
            }
        }
        return cr(200, "success", list);
    }

    private Object familyAdd(Req q) {
        User owner = byId(s(q, "uid")), son = byId(s(q, "son_id"));
        if (owner == null || son == null) {
            return cr(400, "用户不存在", null);
        }
        if (owner == son) {
            return cr(400, "不能添加自己", null);
        }
        for (Member m : members) {
            if (m.uid == owner.id && m.sonId == son.id) {
                return cr(400, "该成员已在家庭中", null);
            }
        }
        Member m = new Member();
        m.id = nextId++;
        m.uid = owner.id;
        m.sonId = son.id;
        m.mark = s(q, "mark");
        members.add(m);
        return cr(200, "添加成功", map("id", m.id));
    }

    private Member member(String id) {
        for (Member m : members) {
            if (String.valueOf(m.id).equals(id)) {
                return m;
            }
        }
        return null;
    }

    private Object familyEdit(Req q) {
        Member m = member(s(q, "id"));
        if (m == null) {
            return cr(400, "家庭成员不存在", null);
        }
        m.mark = s(q, "mark");
        return cr(200, "修改成功", null);
    }

    private Object familyDel(Req q) {
        Member m = member(s(q, "id"));
        if (m == null) {
            return cr(400, "家庭成员不存在", null);
        }
        members.remove(m);
        return cr(200, "删除成功", null);
    }

    private Object profileGet(Req q) {
        User u = users.get(s(q, "username"));
        return u == null ? cr(400, "用户不存在", null) : cr(200, "success", profile(u));
    }

    /** Empty fields are left as they are, so a screen can change one of them alone. */
    private Object profileEdit(Req q) {
        User u = users.get(s(q, "username"));
        if (u == null) {
            return cr(400, "用户不存在", null);
        }
        String cc = s(q, "control_center"), log = s(q, "control_log");
        if (!cc.matches("\\d*") || !log.matches("\\d*")) {
            return cr(400, "参数错误", null);
        }
        u.controlCenter = cc.isEmpty() ? u.controlCenter : Integer.parseInt(cc);
        u.controlLog = log.isEmpty() ? u.controlLog : Integer.parseInt(log);
        u.nickname = s(q, "nickname").isEmpty() ? u.nickname : s(q, "nickname");
        u.sex = s(q, "sex").isEmpty() ? u.sex : s(q, "sex");
        u.birthday = s(q, "birthday").isEmpty() ? u.birthday : s(q, "birthday");
        u.height = s(q, "height").isEmpty() ? u.height : s(q, "height");
        u.weight = s(q, "weight").isEmpty() ? u.weight : s(q, "weight");
        return cr(200, "修改成功", profile(u));
    }

    private Object avatar(Req q) {
        User u = users.get(s(q, "username"));
        byte[] file = q.files.get("file");
        if (u == null) {
            return cr(400, "用户不存在", null);
        }
        if (file == null || file.length == 0) {
            return cr(400, "请选择图片", null);
        }
        String name = u.id + "-" + (nextId++) + ".jpg";
        avatars.put(name, file);
        u.thumbnail = q.base + "/avatar/" + name;
        return cr(200, "上传成功", map("avatar", u.thumbnail));
    }

    /** The family's admin profile, for its owner or one of its members. */
    private Object familyGet(Req q) {
        User u = users.get(s(q, "username"));
        User admin = s(q, "family_uid").isEmpty() ? u : byId(s(q, "family_uid"));
        if (u == null || admin == null) {
            return cr(400, "用户不存在", null);
        }
        boolean inFamily = admin == u;
        for (Member m : members) {
            inFamily |= m.uid == admin.id && m.sonId == u.id;
        }
        if (!inFamily) {
            return cr(400, "不是该家庭成员", null);
        }
        return cr(200, "success", map("admin_family", profile(admin)));
    }

    // ------------------------------------------------------------------ catalogue, version, feedback, A/C

    private Object devices(boolean oftenOnly) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> d : catalogue) {
            if (!oftenOnly || Boolean.TRUE.equals(d.get("often"))) {
                list.add(map("title", d.get("title"), "msg", d.get("msg"), "cover", d.get("cover")));
            }
        }
        return cr(200, "success", list);
    }

    private Object feedback(Req q) {
        if (s(q, "content").isEmpty()) {
            return cr(400, "请输入遇到的问题或建议", null);
        }
        if (s(q, "contact").isEmpty()) {
            return cr(400, "请输入联系方式", null);
        }
        feedbacks.add(map("content", s(q, "content"), "contact", s(q, "contact"), "time", System.currentTimeMillis()));
        System.out.println("[cloud] feedback from " + s(q, "contact") + ": " + s(q, "content"));
        return cr(200, "反馈成功", null);
    }

    /** Brands grouped by the first letter of their pinyin, under the keys "a" to "z" (all present). */
    private Object brands() {
        Map<String, List<Object>> letters = new LinkedHashMap<>();
        for (char c = 'a'; c <= 'z'; c++) {
            letters.put(String.valueOf(c), new ArrayList<Object>());
        }
        for (JsonElement e : brands) {
            String brand = e.getAsJsonObject().get("brand").getAsString();
            char first = brand.charAt(0);
            String[] py = PinyinHelper.toHanyuPinyinStringArray(first);
            String letter = String.valueOf(py != null && py.length > 0 ? py[0].charAt(0) : first).toLowerCase();
            if (letters.containsKey(letter)) {
                letters.get(letter).add(map("brand", brand,
                        "brand_num", e.getAsJsonObject().get("brand_num").getAsString()));
            }
        }
        return cr(200, "success", letters);
    }

    private Object brandDetail(Req q) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : brands) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("brand").getAsString().equals(s(q, "brand")) && b.has("models")) {
                for (JsonElement m : b.getAsJsonArray("models")) {
                    JsonObject o = m.getAsJsonObject();
                    list.add(map("factoryName", b.get("brand").getAsString(), "airconModel", o.get("airconModel").getAsString(),
                            "code", o.get("code").getAsString(), "remoteModel", o.get("remoteModel").getAsString()));
                }
            }
        }
        return cr(200, "success", list);
    }

    // ------------------------------------------------------------------ health

    /** Readings of uid between start and end, one averaged point per day (or per month), oldest first. */
    private Object health(Req q, String kind, boolean byMonth) {
        User u = byId(s(q, "uid"));
        if (u == null) {
            return cr(400, "用户不存在", null);
        }
        long start, end;
        try {
            start = seconds(s(q, "start"));
            end = seconds(s(q, "end"));
        } catch (RuntimeException e) {
            return cr(400, "时间参数错误", null);
        }
        ZoneId zone = ZoneId.systemDefault();
        TreeMap<String, List<double[]>> buckets = new TreeMap<>();
        List<double[]> all = u.readings.get(kind);
        for (double[] r : all == null ? new ArrayList<double[]>() : all) {
            if (r[0] >= start && r[0] <= end) {
                String day = Instant.ofEpochSecond((long) r[0]).atZone(zone).toLocalDate().toString();
                buckets.computeIfAbsent(byMonth ? day.substring(0, 7) : day, k -> new ArrayList<>()).add(r);
            }
        }
        List<Object> list = new ArrayList<>();
        for (List<double[]> b : buckets.values()) {
            double[] avg = new double[b.get(0).length];
            for (double[] r : b) {
                avg[0] = Math.max(avg[0], r[0]);
                for (int i = 1; i < r.length; i++) {
                    avg[i] += r[i] / b.size();
                }
            }
            long time = (long) avg[0];
            if (kind.equals("pressure")) {
                list.add(map("gauge_time", time, "systolic_pressure", Math.round(avg[1]),
                        "diastolic_pressure", Math.round(avg[2]), "heart_rate", Math.round(avg[3])));
            } else if (kind.equals("sugar")) {
                list.add(map("gauge_time", time, "blood_sugar", Math.round(avg[1] * 10) / 10.0));
            } else {
                double metres = num(u.height, 0) / 100.0;
                list.add(map("create_at", time, "weight", Math.round(avg[1] * 10) / 10.0,
                        "bmi", metres > 0 ? Math.round(avg[1] / metres / metres * 10) / 10.0 : 0));
            }
        }
        return cr(200, "success", list.isEmpty() ? null : list);
    }

    /** 好友动态 (ChartsView): the user's stored readings, newest first, one line each. */
    private static String readingsPage(User u) {
        if (u == null) {
            return "<p>用户不存在</p>";
        }
        List<double[]> all = new ArrayList<>();
        String[][] kinds = {{"pressure", "血压 %.0f/%.0fmmHg 心率 %.0f"}, {"sugar", "血糖 %.1fmmol/L"}, {"weight", "体重 %.1fkg"}};
        Map<double[], String> formats = new HashMap<>();
        for (String[] k : kinds) {
            for (double[] r : u.readings.getOrDefault(k[0], new ArrayList<double[]>())) {
                all.add(r);
                formats.put(r, k[1]);
            }
        }
        all.sort((a, b) -> Double.compare(b[0], a[0]));
        StringBuilder page = new StringBuilder("<h3>" + (u.nickname.isEmpty() ? u.username : u.nickname) + "</h3>");
        for (double[] r : all) {
            Object[] values = new Object[r.length - 1];
            for (int i = 1; i < r.length; i++) {
                values[i - 1] = r[i];
            }
            page.append("<p>").append(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(LocalDateTime.ofInstant(
                    Instant.ofEpochSecond((long) r[0]), ZoneId.systemDefault()))).append(' ')
                    .append(String.format(Locale.ROOT, formats.get(r), values)).append("</p>");
        }
        return page.toString();
    }

    /** A time parameter: seconds or milliseconds since 1970, or y-M-d[-H-m-s] in any separators. */
    private static long seconds(String v) {
        if (v.matches("\\d+")) {
            long n = Long.parseLong(v);
            return n > 100000000000L ? n / 1000 : n;
        }
        String[] f = v.replaceAll("^\\D+", "").split("\\D+");
        int[] n = new int[6];
        for (int i = 0; i < 6 && i < f.length; i++) {
            n[i] = Integer.parseInt(f[i]);
        }
        return LocalDateTime.of(n[0], n[1], n[2], n[3], n[4], n[5]).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static int num(String v, int otherwise) {
        try {
            return (int) Double.parseDouble(v);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    // ------------------------------------------------------------------ security records (gateway protocol)

    /** Answers "rieees" (the account's alarm devices) and "rsearch" (alarm logs rtype 1, arm records rtype 2). */
    private Object security(Req q) {
        String text = q.body.trim().startsWith("{") ? q.body : q.p.values().stream()
                .filter(v -> v.trim().startsWith("{")).findFirst().orElse("{}");
        JsonObject req = JsonParser.parseString(text).getAsJsonObject();
        String command = req.has("command") ? req.get("command").getAsString() : "";
        JsonObject arg = req.has("argument") ? req.getAsJsonObject("argument") : new JsonObject();
        Map<String, Object> out = map("type", "server", "command", command);
        Owon a = owon.get(arg.has("user") ? arg.get("user").getAsString() : "");
        if (a == null || !arg.has("pass") || !a.pass.equals(arg.get("pass").getAsString())) {
            out.put("result", false);
            out.put("description", "user or password error");
            return out;
        }
        if (command.equals("rieees")) {
            out.put("result", true);
            out.put("response", map("rieees", a.devices));
            return out;
        }
        if (!command.equals("rsearch")) {
            out.put("result", false);
            out.put("description", "unknown command");
            return out;
        }
        int rtype = arg.has("rtype") ? arg.get("rtype").getAsInt() : 1;
        JsonObject rcon = arg.has("rcon") ? arg.getAsJsonObject("rcon") : new JsonObject();
        long sutc = rcon.has("sutc") ? rcon.get("sutc").getAsLong() : 0;
        long eutc = rcon.has("eutc") ? rcon.get("eutc").getAsLong() : 0;
        JsonArray ieees = rcon.has("ieees") ? rcon.getAsJsonArray("ieees") : new JsonArray();
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> r : rtype == 2 ? a.arms : a.logs) {
            long utc = (Long) r.get("utc");
            boolean ok = (sutc <= 0 || utc >= sutc) && (eutc <= 0 || utc <= eutc);
            for (Map.Entry<String, JsonElement> f : rcon.entrySet()) {
                if (f.getValue().isJsonPrimitive() && f.getValue().getAsJsonPrimitive().isNumber()
                        && !f.getKey().endsWith("utc") && f.getValue().getAsInt() != -1) {
                    ok &= r.containsKey(f.getKey()) && ((Number) r.get(f.getKey())).intValue() == f.getValue().getAsInt();
                }
            }
            if (ok && ieees.size() > 0) {
                boolean listed = false;
                for (JsonElement d : ieees) {
                    JsonObject o = d.getAsJsonObject();
                    listed |= o.get("ieee").getAsString().equals(r.get("ieee"))
                            && (!o.has("ep") || o.get("ep").getAsString().equals(String.valueOf(r.get("ep"))));
                }
                ok = listed;
            }
            if (ok) {
                hits.add(r);
            }
        }
        hits.sort((x, y) -> Long.compare((Long) y.get("utc"), (Long) x.get("utc")));
        int size = arg.has("rpagecount") && arg.get("rpagecount").getAsInt() > 0 ? arg.get("rpagecount").getAsInt() : 50;
        int page = Math.max(1, arg.has("rpage") ? arg.get("rpage").getAsInt() : 1);
        int from = Math.min(hits.size(), (page - 1) * size);
        out.put("result", true);
        out.put("response", map("rpage", page, "rpagecount", (hits.size() + size - 1) / size, "rcount", hits.size(),
                "rlist", hits.subList(from, Math.min(hits.size(), from + size))));
        return out;
    }

    /** "energylog" for a plug of the gateway, asked with a session the gateway stand-in gave: the plug's kWh for each month of the asked year. */
    private Object energy(Req q) {
        JsonObject arg = JsonParser.parseString(s(q, "argument").isEmpty() ? "{}" : s(q, "argument")).getAsJsonObject();
        boolean ok = s(q, "commad").equals("energylog") && GatewayServer.MAC.equalsIgnoreCase(str(arg, "mac"))
                && GatewayServer.SESSIONS.contains(s(q, "session"));
        Map<String, Object> out = map("type", "server", "command", "energylog", "result", ok);
        if (ok) {
            List<Object> log = new ArrayList<>();
            TreeMap<YearMonth, Double> months = energyLogs.get(str(arg, "ieee") + "/" + str(arg, "ep"));
            for (Map.Entry<YearMonth, Double> m : months == null ? new TreeMap<YearMonth, Double>().entrySet() : months.entrySet()) {
                if (String.valueOf(m.getKey().getYear()).equals(str(arg, "year"))) {
                    log.add(map("month", m.getKey().getMonthValue(), "energy", m.getValue()));
                }
            }
            out.put("response", map("ieee", str(arg, "ieee"), "ep", str(arg, "ep"), "year", str(arg, "year"),
                    "model", str(arg, "model"), "energylog", log));
        } else {
            out.put("description", "mac or session error");
        }
        return out;
    }

    // ------------------------------------------------------------------ start file

    /** A seed time: "yyyy-MM-dd HH:mm", or "-Nd HH:mm" for N days before today, in this machine's zone. */
    private static long unix(String at) {
        ZoneId zone = ZoneId.systemDefault();
        String[] t = at.trim().split("\\s+");
        LocalTime time = t.length > 1 ? LocalTime.parse(t[1]) : LocalTime.NOON;
        LocalDate day = t[0].endsWith("d")
                ? LocalDate.now(zone).plusDays(Long.parseLong(t[0].substring(0, t[0].length() - 1)))
                : LocalDate.parse(t[0]);
        return ZonedDateTime.of(day, time, zone).toEpochSecond();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private void seed(File file) throws Exception {
        JsonObject s;
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            s = JsonParser.parseReader(in).getAsJsonObject();
        }
        appVersion = str(s, "app_version");
        for (JsonElement e : s.has("users") ? s.getAsJsonArray("users") : new JsonArray()) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(str(o, "mobile"), str(o, "password"), str(o, "owon_username"), str(o, "owon_password"));
            u.nickname = str(o, "nickname");
            u.sex = str(o, "sex");
            u.birthday = str(o, "birthday");
            u.height = str(o, "height");
            u.weight = str(o, "weight");
            u.controlCenter = o.has("control_center") ? o.get("control_center").getAsInt() : 0;
            JsonObject readings = o.has("readings") ? o.getAsJsonObject("readings") : new JsonObject();
            String[][] kinds = {{"blood_pressure", "pressure"}, {"blood_sugar", "sugar"}, {"weight", "weight"}};
            for (String[] k : kinds) {
                List<double[]> list = new ArrayList<>();
                for (JsonElement r : readings.has(k[0]) ? readings.getAsJsonArray(k[0]) : new JsonArray()) {
                    JsonArray a = r.getAsJsonArray();
                    double[] v = new double[a.size()];
                    v[0] = unix(a.get(0).getAsString());
                    for (int i = 1; i < a.size(); i++) {
                        v[i] = a.get(i).getAsDouble();
                    }
                    list.add(v);
                }
                u.readings.put(k[1], list);
            }
            if (o.has("security")) {
                Owon a = owon.get(u.owonUser);
                JsonObject sec = o.getAsJsonObject("security");
                a.devices = gson.fromJson(sec.get("devices"), new TypeToken<List<Map<String, Object>>>() {}.getType());
                for (Map<String, Object> d : a.devices) {
                    d.put("ep", ((Number) d.get("ep")).intValue());
                    d.put("zoneType", ((Number) d.get("zoneType")).intValue());
                }
                for (JsonElement r : sec.has("logs") ? sec.getAsJsonArray("logs") : new JsonArray()) {
                    JsonObject l = r.getAsJsonObject();
                    Map<String, Object> rec = map("ieee", str(l, "ieee"), "ep", l.get("ep").getAsInt(), "name", "",
                            "zoneType", 0, "utc", unix(str(l, "at")) - OWON_EPOCH, "status", l.get("status").getAsInt(),
                            "alarm", l.get("alarm").getAsInt(), "astatus", l.has("astatus") ? l.get("astatus").getAsInt() : 0);
                    for (Map<String, Object> d : a.devices) {
                        if (d.get("ieee").equals(rec.get("ieee")) && d.get("ep").equals(rec.get("ep"))) {
                            rec.put("name", d.get("name"));
                            rec.put("zoneType", d.get("zoneType"));
                        }
                    }
                    a.logs.add(rec);
                }
                for (JsonElement r : sec.has("arms") ? sec.getAsJsonArray("arms") : new JsonArray()) {
                    JsonObject l = r.getAsJsonObject();
                    a.arms.add(map("utc", unix(str(l, "at")) - OWON_EPOCH, "active", l.has("active") ? l.get("active").getAsInt() : 1,
                            "astatus", l.get("astatus").getAsInt()));
                }
            }
        }
        for (JsonElement e : s.has("friends") ? s.getAsJsonArray("friends") : new JsonArray()) {
            String a = e.getAsJsonArray().get(0).getAsString(), b = e.getAsJsonArray().get(1).getAsString();
            users.get(a).friends.add(b);
            users.get(b).friends.add(a);
        }
        for (JsonElement e : s.has("invitations") ? s.getAsJsonArray("invitations") : new JsonArray()) {
            Invite i = new Invite();
            i.from = str(e.getAsJsonObject(), "from");
            i.to = str(e.getAsJsonObject(), "to");
            i.content = str(e.getAsJsonObject(), "content");
            invites.add(i);
        }
        for (JsonElement e : s.has("family") ? s.getAsJsonArray("family") : new JsonArray()) {
            Member m = new Member();
            m.id = nextId++;
            m.uid = users.get(str(e.getAsJsonObject(), "owner")).id;
            m.sonId = users.get(str(e.getAsJsonObject(), "member")).id;
            m.mark = str(e.getAsJsonObject(), "mark");
            members.add(m);
        }
        for (JsonElement e : s.has("energy") ? s.getAsJsonArray("energy") : new JsonArray()) {
            // one value a month, the last for this month
            JsonArray monthly = e.getAsJsonObject().getAsJsonArray("monthly");
            TreeMap<YearMonth, Double> months = new TreeMap<>();
            for (int i = 0; i < monthly.size(); i++) {
                months.put(YearMonth.now().minusMonths(monthly.size() - 1 - i), monthly.get(i).getAsDouble());
            }
            energyLogs.put(str(e.getAsJsonObject(), "ieee") + "/" + str(e.getAsJsonObject(), "ep"), months);
        }
        if (s.has("devices")) {
            catalogue = gson.fromJson(s.get("devices"), new TypeToken<List<Map<String, Object>>>() {}.getType());
        }
        if (s.has("ac_brands")) {
            brands = s.getAsJsonArray("ac_brands");
        }
    }
}
