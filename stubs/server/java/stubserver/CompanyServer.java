// Stand-in for the company's HR/attendance server, written from the app's callers, for tests and the start command.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An in-memory store seeded from "/seed.json" and a table of handlers keyed by request path.
 * Every path not in {@code open} (login, forget-password and the few the app calls without one) needs a token
 * that login issued (X-Access-Token).
 */
public class CompanyServer {

    /** Answers one request; the returned object is written as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An uploaded file part. */
    public static class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** One request: query and form fields, uploaded files, headers and the signed-in user (or null). */
    public static class Request {
        public final String path;
        public final String query;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<String>> multi = new LinkedHashMap<>();
        public final Map<String, List<Upload>> files = new LinkedHashMap<>();
        public final Headers headers;
        public final Headers responseHeaders;
        public Map<String, Object> user;

        Request(String path, String query, Headers headers, Headers responseHeaders) {
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.responseHeaders = responseHeaders;
        }

        /** The field's first value, or "" when it was not sent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public String header(String name) {
            String value = headers.getFirst(name);
            return value == null ? "" : value;
        }

        void add(String name, String value) {
            params.putIfAbsent(name, value);
            multi.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    static final String PASSWORD_PATTERN = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[#@_!%&])[A-Za-z\\d#$@_!%&*?]{12,30}$";
    static final String[] LOGIN_KEYS = {"token", "appVersion", "per_name", "per_code", "per_photo", "per_mail",
            "per_dep_value", "per_phone", "id", "per_sex_value", "per_dep_value1", "per_dep_id", "per_dep_id0",
            "per_dep_id1", "role", "sysRole", "groupId", "kqType", "perRank", "perRankKey", "per_dep_value0",
            "bcType", "rsyName", "kqyName", "fzrName", "groupName", "isOpenBlue", "isOpenFace", "blueMACs"};

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    // The store.
    final List<Map<String, Object>> users;
    final List<Map<String, Object>> groups;
    final List<Map<String, Object>> companies;
    final List<Map<String, Object>> departments;
    final List<Map<String, Object>> leaveTypes;
    final Map<String, List<Map<String, Object>>> dicts;
    final Map<String, List<Map<String, Object>>> stored = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>(); // token -> account
    final Map<String, Integer> hits = new HashMap<>(); // path -> requests received
    long nextId = 1;
    /** Rows a page of a list holds. */
    static final int PAGE = 10;

    final Map<String, Handler> handlers = new HashMap<>();
    /** Paths answered without a token. */
    final Set<String> open = new HashSet<>(Arrays.asList("/login/valid", "/app/appKqSign/forgetUserPsw"));
    private HttpServer http;
    private ExecutorService executor;

    CompanyServer() throws IOException {
        Map<String, Object> seed;
        try (InputStream in = CompanyServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the classpath");
            }
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
        }
        users = list(seed.get("users"));
        groups = list(seed.get("groups"));
        companies = list(seed.get("companies"));
        departments = list(seed.get("departments"));
        leaveTypes = list(seed.get("leaveTypes"));
        dicts = new LinkedHashMap<>();
        Map<String, Object> seedDicts = map(seed.get("dicts"));
        for (Map.Entry<String, Object> e : seedDicts.entrySet()) {
            dicts.put(e.getKey(), list(e.getValue()));
        }

        handlers.put("/login/valid", this::login);
        handlers.put("/app/appKqSign/forgetUserPsw", this::forgetPassword);
        handlers.put("/app/appKq/updateUserPsw", this::updatePassword);
        new LeaveFlow(this);
        new WorkLeaveFlow(this);
        new AttendLeaveFlow(this);
        new StatsFlow(this);
        new AttendFlow(this);
        new StartFlow(this);
        new DutyFlow(this);
        new TripFlow(this);
        new AssetFlow(this);
    }

    public static CompanyServer start(int port) throws IOException {
        CompanyServer server = new CompanyServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.executor = Executors.newFixedThreadPool(8);
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        CompanyServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }

    // ---- read accessors for tests ----

    /** A copy of the user's record (with its current password), or null. */
    public synchronized Map<String, Object> user(String account) {
        Map<String, Object> user = userByAccount(account);
        return user == null ? null : new LinkedHashMap<>(user);
    }

    /** Copies of the stored records of a kind (empty when none). */
    public synchronized List<Map<String, Object>> records(String kind) {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> record : stored.getOrDefault(kind, Collections.emptyList())) {
            copy.add(new LinkedHashMap<>(record));
        }
        return copy;
    }

    /** How many requests the path has received. */
    public synchronized int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    // ---- store helpers for handlers ----

    /** Gives the record a fresh id, stores it under its kind and returns it. */
    Map<String, Object> save(String kind, Map<String, Object> record) {
        record.put("id", String.valueOf(nextId++));
        kind(kind).add(record);
        return record;
    }

    /** The stored records of a kind, made empty on first use. */
    List<Map<String, Object>> kind(String kind) {
        return stored.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** A copy of the stored records of a kind, newest first. */
    List<Map<String, Object>> newest(String kind) {
        List<Map<String, Object>> all = new ArrayList<>(kind(kind));
        Collections.reverse(all);
        return all;
    }

    Map<String, Object> userByAccount(String account) {
        return find(users, "account", account);
    }

    static Map<String, Object> find(List<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> row : rows) {
            if (value.equals(str(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    /** The group's 负责人, else a leader of the company; never the applicant (the approver of leaves, trips and their 销假). */
    Map<String, Object> approver(Map<String, Object> applicant) {
        Map<String, Object> group = find(groups, "id", str(applicant.get("groupId")));
        List<Map<String, Object>> candidates = new ArrayList<>();
        for (Map<String, Object> user : users) {
            if (group != null && str(group.get("fzrName")).equals(str(user.get("per_name")))) {
                candidates.add(user);
            }
        }
        for (Map<String, Object> user : users) {
            if ("leader".equals(user.get("sysRole")) && str(applicant.get("per_dep_id0")).equals(str(user.get("per_dep_id0")))) {
                candidates.add(user);
            }
        }
        for (Map<String, Object> user : candidates) {
            if (user != applicant) {
                return user;
            }
        }
        return null;
    }

    /** The stored user with this id (the live record), or an empty map when there is none. */
    Map<String, Object> userById(Object id) {
        Map<String, Object> user = find(users, "id", str(id));
        return user == null ? new LinkedHashMap<>() : user;
    }

    static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** A successful answer carrying data. */
    static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = result(true, "操作成功");
        answer.put("data", data);
        return answer;
    }

    /** Page pageNum (from 1) of ten rows, or every row when no page is asked for. */
    static List<Map<String, Object>> page(Request r, List<Map<String, Object>> rows) {
        if (r.param("pageNum").isEmpty()) {
            return rows;
        }
        int from = Math.min(rows.size(), (Integer.parseInt(r.param("pageNum")) - 1) * PAGE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    static Map<String, Object> result(boolean ok, String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("flag", ok);
        result.put("success", ok);
        result.put("message", message);
        return result;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object value) {
        return value == null ? new ArrayList<>() : (List<Map<String, Object>>) value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return value == null ? new LinkedHashMap<>() : (Map<String, Object>) value;
    }

    // ---- handlers ----

    /** LOGIN: account and password from the form; answers the user's fields and a fresh token. */
    Object login(Request r) {
        Map<String, Object> user = userByAccount(r.param("account"));
        if (user == null || r.param("password").isEmpty() || !r.param("password").equals(str(user.get("password")))) {
            Map<String, Object> fail = new LinkedHashMap<>();
            fail.put("success", false);
            fail.put("message", "账号或密码错误");
            return fail;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user.get("account")));
        Map<String, Object> group = find(groups, "id", str(user.get("groupId")));
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : LOGIN_KEYS) {
            Object value = user.containsKey(key) || group == null ? user.get(key) : group.get(key);
            data.put(key, str(value));
        }
        data.put("token", token);
        r.responseHeaders.add("Set-Cookie", "JSESSIONID=" + UUID.randomUUID().toString().replace("-", "").toUpperCase() + "; Path=/");
        Map<String, Object> ok = new LinkedHashMap<>();
        ok.put("success", true);
        ok.put("message", "登录成功");
        ok.put("data", data);
        return ok;
    }

    /** FORGET: staff number, name and ID number must match one user; a new password is issued. */
    Object forgetPassword(Request r) {
        for (Map<String, Object> user : users) {
            if (!r.param("perCode").isEmpty()
                    && r.param("perCode").equals(str(user.get("per_code")))
                    && r.param("perName").equals(str(user.get("per_name")))
                    && r.param("perCertificateNo").equals(str(user.get("per_certificate_no")))) {
                String password = newPassword();
                user.put("password", password);
                return result(true, password);
            }
        }
        return result(false, "员工信息不匹配");
    }

    /** PASSWORD: the signed-in user's account, its old password and the new one. */
    Object updatePassword(Request r) {
        if (!r.param("account").equals(str(r.user.get("account")))) {
            return result(false, "账号与登录用户不一致");
        }
        if (!r.param("oldPassWorld").equals(str(r.user.get("password")))) {
            return result(false, "原密码错误");
        }
        r.user.put("password", r.param("newPassword"));
        return result(true, "修改成功");
    }

    /** 16 characters with a lowercase, an uppercase, a digit and one of #@_!%&, shuffled. */
    static String newPassword() {
        String[] sets = {"abcdefghijkmnpqrstuvwxyz", "ABCDEFGHJKLMNPQRSTUVWXYZ", "23456789", "#@_!%&"};
        String all = sets[0] + sets[1] + sets[2] + sets[3];
        List<Character> chars = new ArrayList<>();
        for (String set : sets) {
            chars.add(set.charAt(RANDOM.nextInt(set.length())));
        }
        while (chars.size() < 16) {
            chars.add(all.charAt(RANDOM.nextInt(all.length())));
        }
        Collections.shuffle(chars, RANDOM);
        StringBuilder sb = new StringBuilder();
        for (char c : chars) {
            sb.append(c);
        }
        return sb.toString();
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            String path = exchange.getRequestURI().getPath();
            Request r = new Request(path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders(), exchange.getResponseHeaders());
            parseUrlEncoded(r, r.query);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = r.header("Content-Type");
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                parseUrlEncoded(r, new String(body, StandardCharsets.UTF_8));
            }
            Handler handler = handlers.get(path);
            synchronized (this) {
                hits.merge(path, 1, Integer::sum);
                if (handler == null) {
                    status = 404;
                    answer = result(false, "未知接口: " + path);
                } else {
                    r.user = userByAccount(str(tokens.get(r.header("X-Access-Token"))));
                    answer = open.contains(path) || r.user != null ? handler.handle(r) : result(false, "登录已失效，请重新登录");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = result(false, "服务器错误: " + e);
        }
        // An Upload answer is sent as the file's own bytes, typed by its name's extension; anything else as JSON.
        byte[] bytes = answer instanceof Upload ? ((Upload) answer).bytes : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        String fileType = answer instanceof Upload ? URLConnection.guessContentTypeFromName(((Upload) answer).filename) : null;
        exchange.getResponseHeaders().set("Content-Type", answer instanceof Upload
                ? (fileType == null ? "application/octet-stream" : fileType.startsWith("text/") ? fileType + ";charset=UTF-8" : fileType)
                : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseUrlEncoded(Request r, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            r.add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits the body at "--boundary" lines; each part has headers, a blank line and its content. */
    private static void parseMultipart(Request r, byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
                break;
            }
            start += 2; // the line break after the boundary
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(data, delimiter, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String partHeaders = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headerEnd + 4, next);
            String name = attribute(partHeaders, "name");
            String filename = attribute(partHeaders, "filename");
            if (filename != null) {
                r.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(filename, content));
            } else if (name != null) {
                r.add(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    /** The quoted value of name="..." in a part's Content-Disposition header, or null. */
    private static String attribute(String headers, String name) {
        for (String piece : headers.split(";|\r\n")) {
            String p = piece.trim();
            if (p.startsWith(name + "=")) {
                String value = p.substring(name.length() + 1);
                return value.startsWith("\"") && value.endsWith("\"") && value.length() > 1
                        ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
