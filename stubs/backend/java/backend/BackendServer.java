// Stands in for the app's backend (the paths of api/RequestUrls.kt): an HTTP server on 127.0.0.1 over an
// in-memory store loaded from stubs/backend/seed.json. Captcha images and SMS codes are plain stand-ins
// (codes are kept and checked, SMS codes are logged); orders stay unpaid.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** One request: method, path (no leading slash), parameters (query, form, path variables), JSON body, user. */
    public static class Req {
        public String method, path;
        public final Map<String, String> params = new HashMap<>();
        public JsonElement body = JsonNull.INSTANCE;
        public JsonObject user;
        public String token = "", host = "";

        public String get(String key) {
            String v = params.get(key);
            if (v == null && body.isJsonObject() && body.getAsJsonObject().has(key)) {
                JsonElement e = body.getAsJsonObject().get(key);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v == null ? "" : v;
        }
    }

    public interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> vars = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuffer re = new StringBuffer();
            while (m.find()) {
                vars.add(m.group(1));
                m.appendReplacement(re, "([^/]+)");
            }
            m.appendTail(re);
            pattern = Pattern.compile(re.toString().replace("?", "\\?"));
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final String TOKEN_HEADER = "coaledutoken";
    static final long TOKEN_LIFE_MS = 7L * 24 * 3600 * 1000;

    final JsonObject db;
    final Map<String, Object[]> tokens = new ConcurrentHashMap<>(); // token -> {userId, expiry}
    final Map<String, String> captchas = new ConcurrentHashMap<>(); // encryptCode -> code
    final Map<String, String> smsCodes = new ConcurrentHashMap<>(); // mobile -> code
    final Map<String, String> tickets = new ConcurrentHashMap<>(); // safe ticket -> userId
    /** Paths a gateway in front of the server answers itself: path -> {HTTP status, page}, for tests. */
    public final Map<String, String[]> gateway = new ConcurrentHashMap<>();
    final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private String lastCaptcha = "";
    private int nextId = 10000;

    public BackendServer(JsonObject seed) {
        this.db = seed;
        Routes.install(this);
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, System.getProperty("coaledu.seed", "stubs/backend/seed.json"));
    }

    private String seedFile;

    /** Back to the seed: the store, tokens and codes as at the start. */
    public synchronized void reset() throws IOException {
        JsonObject fresh = load(seedFile);
        for (String k : new ArrayList<>(db.keySet())) db.remove(k);
        for (String k : fresh.keySet()) db.add(k, fresh.get(k));
        tokens.clear();
        captchas.clear();
        smsCodes.clear();
        tickets.clear();
        gateway.clear();
    }

    static JsonObject load(String seedFile) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static BackendServer start(int port, String seedFile) throws IOException {
        BackendServer b = new BackendServer(load(seedFile));
        b.seedFile = seedFile;
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer b = args.length > 1 ? start(port, args[1]) : start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + b.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The in-memory store (the seed's collections and objects), for tests that arrange data. */
    public JsonObject store() {
        return db;
    }

    /** The code of the last captcha image handed out (what a user reads off the picture). */
    public String lastCaptcha() {
        return lastCaptcha;
    }

    /** The last SMS code sent to this mobile number (what the user reads on the phone). */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /**
     * The text of a printed exam QR code: the JSON of a BrushExamCheckBean (enterpriseID, logID, method,
     * ruleIDs, type, url) in the app's cipher, as the scan screen decrypts it.
     */
    public String scanCode(String json) throws Exception {
        return com.fenvoza.coaledu.utils.CryptoUtil.encrypt(Routes.paperKey(), json);
    }

    /** Lets every token run out, as after a long absence. */
    public void expireTokens() {
        for (Object[] t : tokens.values()) t[1] = 0L;
    }

    // ---- route table

    void on(String method, String template, Handler h) {
        routes.add(new Route(method, template, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonElement out;
        int code = 200;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath();
            r.path = decode(raw.startsWith("/") ? raw.substring(1) : raw);
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && body.length > 0) {
                r.body = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            } else if (type.contains("urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
            } else if (type.contains("multipart")) {
                parseMultipart(new String(body, StandardCharsets.ISO_8859_1), r.params);
            }
            r.host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
            r.token = token != null ? token : r.params.getOrDefault("token", "");
            String[] page = gateway.get(r.path);
            if (page != null) { code = Integer.parseInt(page[0]); out = new JsonPrimitive(page[1]); } else out = dispatch(r);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = env("0", "服务器错误: " + e, JsonNull.INSTANCE);
        }
        // A handler's plain string goes out as it is (the assistant's event stream, downloaded files)
        boolean raw = out.isJsonPrimitive();
        byte[] bytes = (raw ? out.getAsString() : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
        String rawType = ex.getRequestURI().getPath().endsWith("/sse") ? "text/event-stream;charset=UTF-8" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", raw ? rawType : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    JsonElement dispatch(Req r) throws Exception {
        Route best = null;
        Matcher bestM = null;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (route.method.equals(r.method) && m.matches() && (best == null || route.vars.size() < best.vars.size())) {
                best = route;
                bestM = m;
            }
        }
        Object[] t = tokens.get(r.token);
        if (t != null && (Long) t[1] > System.currentTimeMillis()) r.user = find("users", (String) t[0]);
        if (best == null) {
            if (r.path.startsWith("json")) return Routes.cms(this, r);
            System.out.println("backend: no route for " + r.method + " " + r.path);
            return env("0", "未知接口 " + r.path, JsonNull.INSTANCE);
        }
        for (int i = 0; i < best.vars.size(); i++) r.params.put(best.vars.get(i), bestM.group(i + 1));
        if (r.user == null && !isPublic(r.path)) return tokenError();
        return best.handler.handle(r);
    }

    static boolean isPublic(String path) {
        return path.contains("/permit/") || path.startsWith("json") || path.startsWith("download/") || path.contains("/login/") || path.endsWith("authcode");
    }

    // ---- envelope

    static JsonObject env(String status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("otherDeviceLogin", 0);
        o.addProperty("loginExpired", 0);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return env("1", "操作成功", data);
    }

    static JsonObject fail(String message) {
        return env("0", message, JsonNull.INSTANCE);
    }

    static JsonObject tokenError() {
        JsonObject o = env("100", "登录已失效，请重新登录", JsonNull.INSTANCE);
        o.addProperty("otherDeviceLogin", 1);
        o.addProperty("loginExpired", 1);
        return o;
    }

    // ---- store

    JsonArray coll(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    static String id(JsonObject o) {
        for (String k : new String[]{"ID", "id", "resourceID"}) {
            if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k).getAsString();
        }
        return "";
    }

    JsonObject find(String collection, String id) {
        for (JsonElement e : coll(collection)) {
            if (id(e.getAsJsonObject()).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    synchronized int newId() {
        return nextId++;
    }

    String newToken(JsonObject user) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Object[]{id(user), System.currentTimeMillis() + TOKEN_LIFE_MS});
        return token;
    }

    String newCaptcha() {
        String code = String.valueOf(1000 + new java.util.Random().nextInt(9000));
        String key = java.util.UUID.randomUUID().toString();
        captchas.put(key, code);
        lastCaptcha = code;
        System.out.println("backend: captcha " + key + ": " + code);
        return key;
    }

    /** Checks and uses up the captcha named by encryptCode. */
    boolean checkCaptcha(Req r) {
        String code = captchas.remove(r.get("encryptCode"));
        return code != null && code.equalsIgnoreCase(r.get("authCode").trim());
    }

    String sendSms(String mobile) {
        String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        smsCodes.put(mobile, code);
        System.out.println("backend: SMS code for " + mobile + ": " + code);
        return code;
    }

    boolean checkSms(String mobile, String code) {
        return !code.isEmpty() && code.trim().equals(smsCodes.get(mobile));
    }

    // ---- plumbing

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            // OkHttp escapes "+" and spaces alike, so a bare "+" is kept as a plus (a password may hold one)
            into.put(decode(k), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    /** Text parts of a multipart body become parameters; file parts are kept by name only. */
    static void parseMultipart(String body, Map<String, String> into) {
        Matcher m = Pattern.compile("name=\"([^\"]+)\"(?:; filename=\"([^\"]*)\")?[^\\r]*\\r\\n(?:[^\\r]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL).matcher(body);
        while (m.find()) {
            // a part that is itself a multipart body (files sent as one part): its first part here, the rest as found next
            if (m.group(2) == null && m.group(3).startsWith("--")) { parseMultipart(m.group(3) + "\r\n--", into); continue; }
            String value = m.group(2) != null ? m.group(2) : new String(m.group(3).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            into.merge(m.group(1), value, (a, b) -> a + "," + b);
        }
    }

    static JsonPrimitive str(Object o) {
        return new JsonPrimitive(String.valueOf(o));
    }
}
