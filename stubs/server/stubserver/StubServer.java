/*
 * Stand-in for the shop's server, which can't be had here (it is not part of the app, and the app only
 * talks to it over HTTP). A small HTTP server on 127.0.0.1, on the JDK's own com.sun.net.httpserver,
 * answering the app's calls as the app reads them: one JSON object with errorNo/errorInfo and the data in
 * top-level keys, gzip-compressed (the app gunzips what its Retrofit calls get) except the answers to form
 * posts (read as they come), parameters in the query string (POST too), a form body or multipart parts (an
 * uploaded file as the path of its saved copy); a page the app shows as it comes (the bank's add-card form) as
 * HTML. Its state lives in memory, seeded from seed.json beside this file; each answer is computed from the
 * request and that state.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.zip.GZIPOutputStream;

public class StubServer {

    public static final Path SEED = Paths.get("stubs/server/seed.json");

    private final HttpServer http;
    final JsonObject state;
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
    private final Map<String, Function<Map<String, String>, String>> pages = new HashMap<>();
    final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final List<Map<String, String>> operationLog = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    /** Files the answers made (PDFs) and uploads kept (pictures), served under their path. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private StubServer(int port, JsonObject state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        routes();
        AccountRoutes.register(this);
        GoodsRoutes.register(this);
        MarketingRoutes.register(this);
        OrderRoutes.register(this);
        ServiceRoutes.register(this);
    }

    /**
     * Starts a server on 127.0.0.1 at the port given (0 picks a free one), seeded from seed.json and the
     * seed-*.json files beside it (each adds its top-level keys).
     */
    public static StubServer start(int port) throws IOException {
        JsonObject state = new JsonObject();
        seed(state);
        StubServer s = new StubServer(port, state);
        s.http.start();
        return s;
    }

    private static void seed(JsonObject state) throws IOException {
        try (java.util.stream.Stream<Path> seeds = Files.list(SEED.getParent())) {
            for (Path seed : (Iterable<Path>) seeds.filter(f -> f.getFileName().toString().matches("seed.*\\.json")).sorted()::iterator) {
                try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> e : new JsonParser().parse(r).getAsJsonObject().entrySet()) state.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    /** Puts the state back as seeded (what a test changed is gone). */
    public synchronized void reset() throws IOException {
        seed(state);
        sentCodes.clear();
        sessions.clear();
        files.clear();
        requests.clear();
        operationLog.clear();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last sent to this mobile number (the stand-in's "phone"). */
    public String sentCode(String mobile) {
        return sentCodes.get(mobile);
    }

    /** A copy of the state as the calls so far have left it, for a test to look at. */
    public synchronized JsonObject state() {
        return state.deepCopy();
    }

    /** Paths requested so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized List<Map<String, String>> operationLog() {
        return new ArrayList<>(operationLog);
    }

    /** Answers the calls on this path with what the function computes from the request's parameters. */
    void route(String path, Function<Map<String, String>, JsonObject> answer) {
        routes.put(path, answer);
    }

    /** Serves the calls on this path with the HTML page the function makes from the request's parameters. */
    void html(String path, Function<Map<String, String>, String> page) {
        pages.put(path, page);
    }

    private void routes() {
        routes.put("/gw/base/storeBizPic/getList", p -> {
            JsonArray list = page(filter(array("bizPics"), "bizPicType", p.get("bizPicType")), p, "pageIndex");
            for (JsonElement e : list) {
                absolute(e.getAsJsonObject(), "filePath");
                if (!e.getAsJsonObject().get("appLinkTo").getAsString().isEmpty()) absolute(e.getAsJsonObject(), "appLinkTo");
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ok("data", data);
        });
        routes.put("/home/getServicePhone", p -> {
            JsonObject account = account("userId", p.get("accountId"));
            JsonObject a = ok("servicePhone", state.get("servicePhone"));
            JsonObject salesman = account == null ? state.getAsJsonObject("defaultSalesman") : account.getAsJsonObject("salesman");
            a.add("name", salesman.get("name"));
            a.add("phoneNumber", salesman.get("phoneNumber"));
            return a;
        });
        routes.put("/sysArea/getAllAddr", p -> ok("list", array("provinces")));
        routes.put("/auth/orders/returnOrderReason.do", p -> ok("returnReasonList", array("returnReasons")));
        routes.put("/getAppColor", p -> {
            JsonObject a = state.getAsJsonObject("theme").deepCopy();
            for (JsonElement e : a.getAsJsonArray("appDefaultPic")) absolute(e.getAsJsonObject(), "picPath");
            a.addProperty("errorNo", 0);
            return a;
        });
        routes.put("/appMobileOperationLog/save", p -> {
            synchronized (this) {
                operationLog.add(p);
            }
            return ok(null, null);
        });
        routes.put("/accounts/getUserStatus", p -> {
            JsonObject account = loggedIn(p);
            if (account == null) return error(2, "请先登录");
            JsonObject a = ok("certificateAuditStatus", account.get("certificateAuditStatus"));
            a.add("overTime", account.get("overTime"));
            return a;
        });
        routes.put("/accounts/refreshAccount", p -> {
            JsonObject account = loggedIn(p);
            return account == null ? error(2, "请先登录") : ok("data", publicUser(account));
        });
        routes.put("/accounts/getIsAuthorize", p -> {
            JsonObject account = account("userId", p.get("accountsId"));
            if (account == null) return error(2, "用户不存在");
            JsonObject a = ok("authorize", account.get("authorize"));
            a.add("salesManPhone", account.getAsJsonObject("salesman").get("phoneNumber"));
            return a;
        });
        routes.put("/accounts/signBoard.do", p -> {
            JsonObject account = loggedIn(p);
            if (account == null) return error(2, "请先登录");
            int unread = 0;
            for (JsonElement m : mine("messages", account)) if (!m.getAsJsonObject().get("read").getAsBoolean()) unread++;
            JsonArray signins = account.getAsJsonArray("signins");
            JsonObject a = ok("unReadMSGCount", new JsonPrimitive(unread));
            a.addProperty("isSign", signins.contains(new JsonPrimitive(java.time.LocalDate.now().toString())) ? "1" : "0");
            a.add("integralSum", account.get("integral"));
            a.add("goldSum", account.get("gold"));
            a.addProperty("redPacketCount", String.valueOf(filter(mine("redPackets", account), "state", "0").size()));
            a.addProperty("couponCount", String.valueOf(filter(mine("coupons", account), "state", "0").size()));
            a.addProperty("signinCount", signins.size());
            JsonArray cart = state.getAsJsonObject("carts").getAsJsonArray(account.get("userId").getAsString());
            a.addProperty("cartHaveData", cart == null || cart.size() == 0 ? 0 : 1);
            a.add("certificateAuditStatus", account.get("certificateAuditStatus"));
            return a;
        });
        routes.put("/accounts/userLogin.do", p -> {
            JsonObject account = account("loginName", p.get("loginName"));
            if (account == null || !account.get("password").getAsString().equals(p.get("password"))) {
                return error(2, "用户名或密码错误");
            }
            return login(account);
        });
        routes.put("/accounts/sendMessageCode", p -> {
            if (filter(array("accounts"), "mobile", p.get("mobile")).size() == 0) return error(2, "该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            sentCodes.put(p.get("mobile"), code);
            System.out.println("stub server: SMS to " + p.get("mobile") + ": " + code);
            return ok(null, null);
        });
        routes.put("/accounts/getCompanyListByMobileAndMessageCode", p -> {
            if (!codeMatches(p)) return error(2, "验证码错误");
            JsonArray companies = new JsonArray();
            for (JsonElement e : filter(array("accounts"), "mobile", p.get("mobile"))) companies.add(publicUser(e.getAsJsonObject()));
            return ok("companyList", companies);
        });
        routes.put("/accounts/loginByMessageCode", p -> {
            if (!codeMatches(p)) return error(2, "验证码错误");
            JsonArray mine = filter(array("accounts"), "mobile", p.get("mobile"));
            JsonArray chosen = filter(mine, "userId", p.get("accountId"));
            JsonArray from = chosen.size() > 0 ? chosen : mine;
            return from.size() == 0 ? error(2, "该手机号未注册") : login(from.get(0).getAsJsonObject());
        });
    }

    /** Makes a file path of the seed (/files/...) an address on this server. */
    void absolute(JsonObject o, String key) {
        if (!o.get(key).getAsString().startsWith("http")) o.addProperty(key, url() + o.get(key).getAsString());
    }

    /** The user's lines of a list of the seed (messages, coupons, red packets). */
    JsonArray mine(String list, JsonObject account) {
        return filter(array(list), "userId", account.get("userId").getAsString());
    }

    boolean codeMatches(Map<String, String> p) {
        String code = sentCodes.get(p.getOrDefault("mobile", ""));
        return code != null && code.equals(p.get("messageCode"));
    }

    JsonObject login(JsonObject account) {
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, account.get("userId").getAsString());
        JsonObject a = ok("data", publicUser(account));
        a.addProperty("sessionId", sessionId);
        a.addProperty("isYs", "0");
        a.addProperty("YiShengLoginCode", "");
        a.addProperty("YiShengCode", "");
        a.addProperty("parameterValue", "");
        return a;
    }

    /** The account as the app's UserBean reads it: everything but the password and the salesman. */
    JsonObject publicUser(JsonObject account) {
        JsonObject u = account.deepCopy();
        u.remove("password");
        u.remove("salesman");
        return u;
    }

    /** The account that the request names, by userId/accountId, or through its session. */
    JsonObject loggedIn(Map<String, String> p) {
        String id = p.getOrDefault("userId", p.get("accountId"));
        if ((id == null || id.isEmpty()) && p.get("sessionId") != null) id = sessions.get(p.get("sessionId"));
        return account("userId", id);
    }

    JsonObject account(String key, String value) {
        JsonArray found = filter(array("accounts"), key, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    JsonArray array(String key) {
        return state.getAsJsonArray(key).deepCopy();
    }

    static JsonArray filter(JsonArray from, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : from) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (value != null && v != null && !v.isJsonNull() && v.getAsString().equals(value)) out.add(e);
        }
        return out;
    }

    /** One page of the list, by the request's pageSize and its page number under the given name (from 1). */
    static JsonArray page(JsonArray from, Map<String, String> p, String pageKey) {
        int size = number(p.get("pageSize"), 10), index = number(p.get(pageKey), 1);
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(from.size(), index * size); i++) out.add(from.get(i));
        return out;
    }

    static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject a = new JsonObject();
        a.addProperty("errorNo", 0);
        a.addProperty("errorInfo", "");
        if (key != null) a.add(key, value);
        return a;
    }

    static JsonObject error(int errorNo, String errorInfo) {
        JsonObject a = new JsonObject();
        a.addProperty("errorNo", errorNo);
        a.addProperty("errorInfo", errorInfo);
        return a;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/api/", "/").replaceAll("//+", "/");
        synchronized (this) {
            requests.add(path);
        }
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8), params);
        if (type != null && type.startsWith("multipart/form-data")) multipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        if (files.containsKey(path)) {
            send(ex, files.get(path), path.endsWith(".pdf") ? "application/pdf" : "image/png", false);
            return;
        }
        Path file = Paths.get("stubs/server").resolve(path.substring(1)).normalize();
        if ((file.startsWith("stubs/server/files") || file.startsWith("stubs/server/api_app")) && Files.isRegularFile(file)) {
            send(ex, Files.readAllBytes(file), "image/png", false);
            return;
        }
        if (pages.containsKey(path)) {
            send(ex, pages.get(path).apply(params).getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8", false);
            return;
        }
        Function<Map<String, String>, JsonObject> route = routes.get(path);
        JsonObject answer = route == null ? null : route.apply(params);
        if (answer == null) {
            System.out.println("stub server: no answer for " + path + " " + params);
            send(ex, new Gson().toJson(error(404, "no such call: " + path)).getBytes(StandardCharsets.UTF_8), "application/json", true);
        } else {
            // The app unzips what its Retrofit calls get; its form posts (HttpHelper) read the body as it comes
            boolean form = type != null && type.startsWith("application/x-www-form-urlencoded");
            send(ex, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8", !form);
        }
    }

    private static void send(HttpExchange ex, byte[] data, String type, boolean gzip) throws IOException {
        if (gzip) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream z = new GZIPOutputStream(bytes)) {
                z.write(data);
            }
            data = bytes.toByteArray();
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /**
     * The parts of a multipart body: a text part as a parameter, a file part saved to a temporary file whose path is the
     * parameter (the paths of several file parts of one name joined with commas).
     */
    private static void multipart(byte[] body, String boundary, Map<String, String> into) throws IOException {
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) continue;
            byte[] value = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (name.group(3) == null) {
                into.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            } else {
                Path file = Files.createTempFile("upload-", "-" + name.group(3));
                file.toFile().deleteOnExit();
                Files.write(file, value);
                into.merge(name.group(1), file.toString(), (before, next) -> before + "," + next);
            }
        }
    }

    /** Runs the server on its own: java stubserver.StubServer [port]. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + s.url());
    }
}
