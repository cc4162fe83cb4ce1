// Stand-in for the Bugpunch cloud server (a service's server, not rebuilt): a small working server
// on 127.0.0.1 built on the JDK's HTTP server, for the endpoints the SDK calls. It checks the API
// key and the device tokens it issued, keeps in memory what is posted and answers from what it
// holds. Each part of the SDK adds its endpoints with on(method, pattern, handler).
package bugpunch.server;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BugpunchServer {
    public static final String TAG = "BugpunchServer";
    private static final long SIGNED_URL_TTL_MS = 10 * 60 * 1000;

    public interface Handler {
        void handle(Call call) throws Exception;
    }

    /** Thrown by a handler to answer {@code {"error": message}} with the code. */
    public static final class Reject extends Exception {
        final int code;

        public Reject(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final class Device {
        public final String id;
        public final String token;
        public final JSONObject info;
        public final List<String> debugDecisions = new CopyOnWriteArrayList<>();
        /** QA's open debug-session request {id, reason, urgency}, until the device answers. */
        public volatile JSONObject debugRequest;
        /** The push tokens the device registered, oldest first. */
        public final List<String> pushTokens = new CopyOnWriteArrayList<>();

        Device(String id, String token, JSONObject info) {
            this.id = id;
            this.token = token;
            this.info = info;
        }
    }

    /** A player account; a Bugpunch account ("bugpunch") signs in with its password. */
    public static final class Profile {
        public final String provider;
        public final String id;
        public final String email;
        public final String displayName;
        public volatile String password = "";
        /** "public", or a tester's "internal" / "external". */
        public volatile String role = "public";

        public Profile(String provider, String id, String email, String displayName) {
            this.provider = provider;
            this.id = id;
            this.email = email;
            this.displayName = displayName;
        }

        public String key() { return provider + ":" + id; }
    }

    /** A device's one chat thread: the player's and the team's messages, oldest first. */
    public static final class ChatThread {
        public final String id;
        public volatile String title = "";
        public final List<JSONObject> messages = new CopyOnWriteArrayList<>();

        ChatThread(String id) {
            this.id = id;
        }

        /** The team's messages the player hasn't read. */
        public int unread() {
            int n = 0;
            for (JSONObject m : messages) if (!"player".equals(m.optString("sender")) && !m.optBoolean("read")) n++;
            return n;
        }
    }

    /** An item of the feedback board: its fields, the devices that voted for it and its replies. */
    public static final class FeedbackItem {
        public final String id;
        public final JSONObject fields;
        public final Set<String> voters = ConcurrentHashMap.newKeySet();
        public final List<JSONObject> replies = new CopyOnWriteArrayList<>();

        FeedbackItem(String id, JSONObject fields) {
            this.id = id;
            this.fields = fields;
        }

        /** The item as the device sees it; with its replies when asked. */
        JSONObject toJson(String deviceId, boolean withReplies) throws Exception {
            JSONObject o = new JSONObject(fields.toString()).put("id", id).put("votes", voters.size())
                    .put("voted", voters.contains(deviceId)).put("replyCount", replies.size());
            return withReplies ? o.put("replies", new JSONArray(replies)) : o;
        }
    }

    public static final class StoredFile {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A filed bug report (an issue): its JSON, its files by field, the device that filed it and the comments on it. */
    public static final class Report {
        public final String id;
        public final JSONObject body;
        public final Map<String, StoredFile> files = new ConcurrentHashMap<>();
        public volatile String deviceId;
        public final List<JSONObject> comments = new CopyOnWriteArrayList<>();

        Report(String id, JSONObject body) {
            this.id = id;
            this.body = body;
        }
    }

    /** One part of a multipart/form-data body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.handler = handler;
        }

        /** ":name" takes one segment, a last "*" the rest of the path. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method)) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("*") && i == parts.length - 1 && path.length > i) {
                    params.put("*", String.join("/", java.util.Arrays.copyOfRange(path, i, path.length)));
                    return params;
                }
                if (i >= path.length) return null;
                if (parts[i].startsWith(":")) params.put(parts[i].substring(1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return parts.length == path.length ? params : null;
        }
    }

    public final String apiKey;
    public final Map<String, Device> devices = new ConcurrentHashMap<>();
    public final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    public final Map<String, List<JSONObject>> benchmarks = new ConcurrentHashMap<>();
    public final Map<String, Report> reports = new ConcurrentHashMap<>();
    /** Player accounts by "provider:id". */
    public final Map<String, Profile> profiles = new ConcurrentHashMap<>();
    /** Each device's chat with the team, by device id. */
    public final Map<String, ChatThread> chats = new ConcurrentHashMap<>();
    private final AtomicInteger chatIds = new AtomicInteger();
    /** The players' feedback board (ideas and problems to vote on and reply to), by item id. */
    public final Map<String, FeedbackItem> feedback = new ConcurrentHashMap<>();
    private final AtomicInteger feedbackIds = new AtomicInteger();
    /** Crash reports: the header's key:value lines and the whole text ("text") as the body. */
    public final Map<String, Report> crashes = new ConcurrentHashMap<>();
    /** Each device's notifications {id, title, body, deeplink} not yet acknowledged, by device id. */
    public final Map<String, List<JSONObject>> notifications = new ConcurrentHashMap<>();
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final byte[] signKey = new byte[32];
    private final HttpServer http;

    private BugpunchServer(int port, String apiKey) throws IOException {
        this.apiKey = apiKey;
        new SecureRandom().nextBytes(signKey);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        on("POST", "/api/devices/register", this::registerDevice);
        on("GET", "/api/devices/:id/poll", this::poll);
        on("POST", "/api/devices/:id/debug-session", this::debugSessionDecision);
        on("POST", "/api/devices/:id/push-token", this::pushToken);
        on("POST", "/api/devices/:id/notifications/ack", this::ackNotifications);
        on("POST", "/api/files", this::uploadFile);
        on("GET", "/api/files/sign", this::signFile);
        on("GET", "/api/files/*", this::getFile);
        on("POST", "/api/benchmarks/:id", this::benchmarkSample);
        on("POST", "/api/reports", this::fileReport);
        on("POST", "/api/reports/:id/files", call -> keepFiles(call, reports));
        on("POST", "/api/crashes", this::fileCrash);
        on("POST", "/api/crashes/:id/files", call -> keepFiles(call, crashes));
        on("POST", "/api/v1/projects/:pid/profiles/select", this::selectProfile);
        on("POST", "/api/v1/projects/:pid/profiles/validate", this::validateProfile);
        on("POST", "/api/v1/projects/:pid/profiles/sso", this::ssoSignIn);
        on("POST", "/api/v1/projects/:pid/profiles/login", this::login);
        on("GET", "/api/chat/thread", this::chatThread);
        on("POST", "/api/chat/thread/messages", this::chatPost);
        on("POST", "/api/chat/thread/read", this::chatRead);
        on("POST", "/api/chat/requests/:id", this::chatAnswer);
        on("GET", "/api/feedback", this::feedbackList);
        on("POST", "/api/feedback", this::feedbackPost);
        on("GET", "/api/feedback/:id", this::feedbackItem);
        on("POST", "/api/feedback/:id/vote", this::feedbackVote);
        on("POST", "/api/feedback/:id/replies", this::feedbackReply);
        on("GET", "/api/issues/:id", this::issue);
        on("POST", "/api/issues/:id/comments", this::issueComment);
        on("GET", "/api/inbox", this::inbox);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) that takes the one API key. */
    public static BugpunchServer start(int port, String apiKey) throws IOException {
        BugpunchServer server = new BugpunchServer(port, apiKey);
        server.http.start();
        return server;
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        Call call = null;
        try {
            for (Route route : routes) {
                Map<String, String> params = route.match(exchange.getRequestMethod(), path);
                if (params != null) {
                    call = new Call(exchange, params);
                    route.handler.handle(call);
                    break;
                }
            }
            if (call == null) throw new Reject(404, "no such endpoint");
        } catch (Reject r) {
            try { new Call(exchange, new HashMap<>()).reply(r.code, new JSONObject().put("error", r.getMessage())); }
            catch (Throwable ignored) { }
        } catch (Throwable t) {
            Log.w(TAG, "handler failed", t);
            try { new Call(exchange, new HashMap<>()).reply(500, new JSONObject().put("error", String.valueOf(t))); }
            catch (Throwable ignored) { }
        } finally {
            exchange.close();
        }
    }

    /** A request and its answer. */
    public final class Call {
        public final HttpExchange exchange;
        public final Map<String, String> params;
        private byte[] body;

        Call(HttpExchange exchange, Map<String, String> params) {
            this.exchange = exchange;
            this.params = params;
        }

        public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        public String query(String name) {
            String q = exchange.getRequestURI().getRawQuery();
            if (q == null) return null;
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                if (k.equals(name)) return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
            return null;
        }

        public byte[] body() throws IOException {
            if (body == null) {
                try (InputStream in = exchange.getRequestBody()) { body = in.readAllBytes(); }
            }
            return body;
        }

        public JSONObject json() throws Exception {
            String s = new String(body(), StandardCharsets.UTF_8);
            if (s.isEmpty()) throw new Reject(400, "empty body");
            return new JSONObject(s);
        }

        /** The parts of a multipart/form-data body. */
        public List<Part> parts() throws Exception {
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) throw new Reject(400, "not multipart");
            byte[] delimiter = ("--" + type.substring(at + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
            byte[] data = body();
            List<Part> parts = new ArrayList<>();
            int start = indexOf(data, delimiter, 0);
            while (start >= 0) {
                int headStart = start + delimiter.length;
                if (headStart + 1 < data.length && data[headStart] == '-' && data[headStart + 1] == '-') break;
                headStart += 2;
                int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                int next = indexOf(data, delimiter, headEnd);
                if (headEnd < 0 || next < 0) throw new Reject(400, "truncated multipart body");
                String head = new String(data, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(data, headEnd + 4, next - 2);
                parts.add(new Part(headerParam(head, "name"), headerParam(head, "filename"),
                        headerLine(head, "Content-Type"), content));
                start = next;
            }
            return parts;
        }

        public void requireApiKey() throws Reject {
            if (!apiKey.equals(header("X-Api-Key"))) throw new Reject(401, "bad API key");
        }

        /** The device of ":id", which must send the token it was given. */
        public Device requireDevice() throws Reject {
            Device d = devices.get(params.get("id"));
            if (d == null) throw new Reject(404, "unknown device");
            if (!d.token.equals(header("X-Device-Token"))) throw new Reject(401, "bad device token");
            return d;
        }

        public void reply(int code, JSONObject json) throws IOException {
            reply(code, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        public void reply(int code, String contentType, byte[] bytes) throws IOException {
            Log.i(TAG, exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + code);
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String headerParam(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) at = head.indexOf(";" + name + "=\"");
        if (at < 0) return null;
        int from = at + name.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static String headerLine(String head, String name) {
        for (String line : head.split("\r\n")) {
            if (line.regionMatches(true, 0, name + ":", 0, name.length() + 1)) return line.substring(name.length() + 1).trim();
        }
        return null;
    }

    // ----- devices ---------------------------------------------------------

    /** Registers the device and issues it a new token. */
    private void registerDevice(Call call) throws Exception {
        call.requireApiKey();
        JSONObject info = call.json();
        String id = info.optString("deviceId", "");
        if (id.isEmpty()) throw new Reject(400, "deviceId missing");
        Device device = new Device(id, UUID.randomUUID().toString(), info);
        devices.put(id, device);
        call.reply(200, new JSONObject().put("deviceId", id).put("token", device.token));
    }

    /** What the server holds for the device. */
    private void poll(Call call) throws Exception {
        Device device = call.requireDevice();
        JSONObject answer = new JSONObject();
        if (device.debugRequest != null) answer.put("debugSession", device.debugRequest);
        ChatThread chat = chats.get(device.id);
        if (chat != null) answer.put("chatUnread", chat.unread());
        answer.put("pendingNotifications", new JSONArray(notificationsOf(device.id)));
        call.reply(200, answer);
    }

    /** The device's pending notifications; a notification added here reaches the device's next poll. */
    public List<JSONObject> notificationsOf(String deviceId) {
        return notifications.computeIfAbsent(deviceId, k -> new CopyOnWriteArrayList<>());
    }

    private void pushToken(Call call) throws Exception {
        Device device = call.requireDevice();
        String token = call.json().optString("token", "");
        if (token.isEmpty()) throw new Reject(400, "token missing");
        device.pushTokens.add(token);
        call.reply(200, new JSONObject().put("ok", true));
    }

    /** The acknowledged notifications are no longer pending. */
    private void ackNotifications(Call call) throws Exception {
        Device device = call.requireDevice();
        JSONArray ids = call.json().optJSONArray("ids");
        if (ids == null) throw new Reject(400, "ids missing");
        List<String> acked = new ArrayList<>();
        for (int i = 0; i < ids.length(); i++) acked.add(ids.optString(i));
        notificationsOf(device.id).removeIf(n -> acked.contains(n.optString("id")));
        call.reply(200, new JSONObject().put("ok", true));
    }

    /** The device's answer closes the open request. */
    private void debugSessionDecision(Call call) throws Exception {
        Device device = call.requireDevice();
        String decision = call.json().optString("decision", "");
        if (decision.isEmpty()) throw new Reject(400, "decision missing");
        device.debugDecisions.add(decision);
        device.debugRequest = null;
        call.reply(200, new JSONObject().put("ok", true));
    }

    // ----- files -----------------------------------------------------------

    /** Keeps each file part; answers the path of the first. */
    private void uploadFile(Call call) throws Exception {
        call.requireApiKey();
        JSONObject answer = null;
        for (Part part : call.parts()) {
            if (part.filename == null) continue;
            String key = UUID.randomUUID().toString().substring(0, 8) + "-" + part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(key, new StoredFile(part.filename, part.contentType == null ? "application/octet-stream" : part.contentType, part.bytes));
            if (answer == null) {
                answer = new JSONObject().put("path", "/api/files/" + key).put("name", part.filename).put("size", part.bytes.length);
            }
        }
        if (answer == null) throw new Reject(400, "no file");
        call.reply(200, answer);
    }

    /** The key of a held file from its path or URL ("…/api/files/KEY?…" or "KEY"). */
    private String fileKey(String path) throws Reject {
        if (path == null) throw new Reject(400, "path missing");
        int at = path.indexOf("/api/files/");
        String key = at < 0 ? path : path.substring(at + "/api/files/".length());
        int q = key.indexOf('?');
        if (q >= 0) key = key.substring(0, q);
        if (!files.containsKey(key)) throw new Reject(404, "no such file");
        return key;
    }

    private String signature(String key, long expires) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal((key + ":" + expires).getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** A URL that opens the file without the API key for ten minutes. */
    private void signFile(Call call) throws Exception {
        call.requireApiKey();
        String key = fileKey(call.query("path"));
        long expires = System.currentTimeMillis() + SIGNED_URL_TTL_MS;
        call.reply(200, new JSONObject().put("url", url() + "/api/files/" + URLEncoder.encode(key, StandardCharsets.UTF_8)
                + "?expires=" + expires + "&sig=" + signature(key, expires)));
    }

    private void getFile(Call call) throws Exception {
        String key = fileKey(call.params.get("*"));
        if (!apiKey.equals(call.header("X-Api-Key"))) {
            String expires = call.query("expires");
            if (expires == null || Long.parseLong(expires) < System.currentTimeMillis()
                    || !signature(key, Long.parseLong(expires)).equals(call.query("sig"))) {
                throw new Reject(403, "bad or expired signature");
            }
        }
        StoredFile file = files.get(key);
        call.reply(200, file.contentType, file.bytes);
    }

    // ----- benchmarks ------------------------------------------------------

    private void benchmarkSample(Call call) throws Exception {
        call.requireApiKey();
        benchmarks.computeIfAbsent(call.params.get("id"), k -> new CopyOnWriteArrayList<>()).add(call.json());
        call.reply(200, new JSONObject().put("ok", true));
    }

    // ----- reports ---------------------------------------------------------

    /** Keeps the report and answers its id. */
    private void fileReport(Call call) throws Exception {
        call.requireApiKey();
        Report report = new Report(UUID.randomUUID().toString(), call.json());
        report.deviceId = call.header("X-Device-Id");
        reports.put(report.id, report);
        call.reply(200, new JSONObject().put("id", report.id));
    }

    /** Keeps each file part of the report (or crash) under its field. */
    private void keepFiles(Call call, Map<String, Report> into) throws Exception {
        call.requireApiKey();
        Report report = into.get(call.params.get("id"));
        if (report == null) throw new Reject(404, "unknown report");
        int kept = 0;
        for (Part part : call.parts()) {
            if (part.filename == null) continue;
            report.files.put(part.name, new StoredFile(part.filename,
                    part.contentType == null ? "application/octet-stream" : part.contentType, part.bytes));
            kept++;
        }
        if (kept == 0) throw new Reject(400, "no file");
        call.reply(200, new JSONObject().put("ok", true));
    }

    // ----- player profiles ---------------------------------------------------

    public Profile addProfile(Profile profile) {
        profiles.put(profile.key(), profile);
        return profile;
    }

    private static String base64Url(byte[] bytes) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private String hmac(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
        return base64Url(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    /** A signed JWT for the profile in the project, valid for a day. */
    public String sessionToken(Profile profile, String projectId) throws Exception {
        String head = base64Url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64Url(new JSONObject().put("sub", profile.key()).put("pid", projectId)
                .put("exp", System.currentTimeMillis() / 1000 + 24 * 3600).toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + hmac(head);
    }

    /** The claims of a JWT, whose signature is not checked; null when it is no JWT. */
    private static JSONObject claims(String jwt) {
        String[] parts = jwt == null ? new String[0] : jwt.split("\\.");
        if (parts.length != 3) return null;
        try {
            return new JSONObject(new String(java.util.Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    private JSONObject identity(Profile p, String projectId) throws Exception {
        return new JSONObject().put("provider", p.provider).put("id", p.id).put("email", p.email)
                .put("displayName", p.displayName).put("roleConfig", new JSONObject().put("role", p.role))
                .put("sessionToken", sessionToken(p, projectId));
    }

    /** A held session token of the project, signed here and not expired, picks its profile. */
    private void selectProfile(Call call) throws Exception {
        call.requireApiKey();
        String pid = call.params.get("pid");
        String token = call.json().optString("sessionToken", "");
        int dot = token.lastIndexOf('.');
        JSONObject claims = claims(token);
        if (claims == null || !hmac(token.substring(0, dot)).equals(token.substring(dot + 1))
                || !pid.equals(claims.optString("pid")) || claims.optLong("exp") * 1000 < System.currentTimeMillis()) {
            throw new Reject(401, "session expired");
        }
        Profile p = profiles.get(claims.optString("sub"));
        if (p == null) throw new Reject(401, "no such profile");
        call.reply(200, identity(p, pid));
    }

    private void validateProfile(Call call) throws Exception {
        call.requireApiKey();
        JSONObject body = call.json();
        boolean valid = profiles.containsKey(body.optString("provider") + ":" + body.optString("authId"));
        call.reply(200, new JSONObject().put("valid", valid));
    }

    /** An identity provider's ID token (its claims sub, email, name) signs in, making the account on first use. */
    private void ssoSignIn(Call call) throws Exception {
        call.requireApiKey();
        JSONObject body = call.json();
        JSONObject claims = claims(body.optString("idToken"));
        if (claims == null || claims.optString("sub").isEmpty()) throw new Reject(401, "invalid ID token");
        Profile p = new Profile(body.optString("provider"), claims.optString("sub"), claims.optString("email"),
                claims.optString("name", claims.optString("email")));
        Profile held = profiles.putIfAbsent(p.key(), p);
        call.reply(200, identity(held != null ? held : p, call.params.get("pid")));
    }

    private void login(Call call) throws Exception {
        call.requireApiKey();
        JSONObject body = call.json();
        for (Profile p : profiles.values()) {
            if (p.provider.equals("bugpunch") && p.email.equalsIgnoreCase(body.optString("email"))
                    && !p.password.isEmpty() && p.password.equals(body.optString("password"))) {
                call.reply(200, identity(p, call.params.get("pid")));
                return;
            }
        }
        throw new Reject(401, "Wrong email or password");
    }

    // ----- chat ------------------------------------------------------------

    /** The device's thread, made on first use. */
    public ChatThread chatOf(String deviceId) {
        return chats.computeIfAbsent(deviceId, k -> new ChatThread("t" + chatIds.incrementAndGet()));
    }

    private JSONObject addChatMessage(ChatThread chat, String sender, String author, String body, JSONArray attachments) throws Exception {
        JSONObject m = new JSONObject().put("id", chat.id + "-m" + (chat.messages.size() + 1)).put("sender", sender)
                .put("author", author).put("body", body).put("attachments", attachments)
                .put("createdAt", System.currentTimeMillis()).put("read", false);
        chat.messages.add(m);
        return m;
    }

    /** The team writes to the device's player; a request {id, kind} asks to be accepted or declined. */
    public JSONObject teamSays(String deviceId, String author, String body, JSONObject request) throws Exception {
        JSONObject m = addChatMessage(chatOf(deviceId), "team", author, body, new JSONArray());
        if (request != null) m.put("request", request.put("state", "pending"));
        return m;
    }

    private ChatThread callerChat(Call call) throws Reject {
        call.requireApiKey();
        String deviceId = call.header("X-Device-Id");
        if (deviceId == null || deviceId.isEmpty()) throw new Reject(400, "X-Device-Id missing");
        return chatOf(deviceId);
    }

    private void chatThread(Call call) throws Exception {
        ChatThread chat = callerChat(call);
        call.reply(200, new JSONObject().put("id", chat.id).put("title", chat.title)
                .put("messages", new JSONArray(chat.messages)).put("unread", chat.unread()));
    }

    /** The player's message; its attachments must be files the server holds. */
    private void chatPost(Call call) throws Exception {
        ChatThread chat = callerChat(call);
        JSONObject in = call.json();
        String body = in.optString("body", "").trim();
        JSONArray attachments = in.optJSONArray("attachments");
        if (attachments == null) attachments = new JSONArray();
        for (int i = 0; i < attachments.length(); i++) fileKey(attachments.getJSONObject(i).optString("url", null));
        if (body.isEmpty() && attachments.length() == 0) throw new Reject(400, "empty message");
        String email = call.header("X-Player-Email");
        call.reply(200, addChatMessage(chat, "player", email == null ? "Player" : email, body, attachments));
    }

    /** The player read the team's messages up to lastMessageId. */
    private void chatRead(Call call) throws Exception {
        ChatThread chat = callerChat(call);
        String last = call.json().optString("lastMessageId", "");
        boolean found = false;
        for (JSONObject m : chat.messages) {
            if (!"player".equals(m.optString("sender"))) m.put("read", true);
            if (m.optString("id").equals(last)) {
                found = true;
                break;
            }
        }
        if (!found) throw new Reject(404, "no such message");
        call.reply(200, new JSONObject().put("ok", true).put("unread", chat.unread()));
    }

    /** The player's answer to a request of the team, once. */
    private void chatAnswer(Call call) throws Exception {
        ChatThread chat = callerChat(call);
        String decision = call.json().optString("decision", "");
        if (!decision.equals("accepted") && !decision.equals("declined")) throw new Reject(400, "decision must be accepted or declined");
        for (JSONObject m : chat.messages) {
            JSONObject request = m.optJSONObject("request");
            if (request == null || !request.optString("id").equals(call.params.get("id"))) continue;
            if (!request.optString("state").equals("pending")) throw new Reject(409, "already answered");
            request.put("state", decision);
            call.reply(200, new JSONObject().put("ok", true));
            return;
        }
        throw new Reject(404, "no such request");
    }

    // ----- feedback board ---------------------------------------------------

    /** A new item, as a player (author) posted it. */
    public FeedbackItem addFeedback(String title, String description, String author, JSONArray attachments) throws Exception {
        FeedbackItem item = new FeedbackItem("fb" + feedbackIds.incrementAndGet(), new JSONObject().put("title", title)
                .put("description", description).put("author", author).put("status", "open")
                .put("attachments", attachments).put("createdAt", System.currentTimeMillis()));
        feedback.put(item.id, item);
        return item;
    }

    private FeedbackItem feedbackOf(Call call) throws Reject {
        call.requireApiKey();
        FeedbackItem item = feedback.get(call.params.get("id"));
        if (item == null) throw new Reject(404, "no such feedback item");
        return item;
    }

    /** Each attachment must be a file the server holds. */
    private JSONArray heldFiles(JSONObject in) throws Exception {
        JSONArray attachments = in.optJSONArray("attachments");
        if (attachments == null) attachments = new JSONArray();
        for (int i = 0; i < attachments.length(); i++) fileKey(attachments.getJSONObject(i).optString("url", null));
        return attachments;
    }

    /** The board, most votes first, then newest first. */
    private void feedbackList(Call call) throws Exception {
        call.requireApiKey();
        List<FeedbackItem> items = new ArrayList<>(feedback.values());
        items.sort((a, b) -> a.voters.size() != b.voters.size() ? b.voters.size() - a.voters.size()
                : Long.compare(b.fields.optLong("createdAt"), a.fields.optLong("createdAt")));
        JSONArray out = new JSONArray();
        for (FeedbackItem item : items) out.put(item.toJson(call.header("X-Device-Id"), false));
        call.reply(200, new JSONObject().put("items", out));
    }

    private void feedbackItem(Call call) throws Exception {
        call.reply(200, feedbackOf(call).toJson(call.header("X-Device-Id"), true));
    }

    private void feedbackPost(Call call) throws Exception {
        call.requireApiKey();
        JSONObject in = call.json();
        String title = in.optString("title", "").trim();
        if (title.isEmpty()) throw new Reject(400, "title missing");
        String email = call.header("X-Player-Email");
        FeedbackItem item = addFeedback(title, in.optString("description", "").trim(),
                email == null ? "Player" : email, heldFiles(in));
        call.reply(200, item.toJson(call.header("X-Device-Id"), true));
    }

    /** A device's vote for the item, or its vote taken back when it had voted. */
    private void feedbackVote(Call call) throws Exception {
        FeedbackItem item = feedbackOf(call);
        String deviceId = call.header("X-Device-Id");
        if (deviceId == null || deviceId.isEmpty()) throw new Reject(400, "X-Device-Id missing");
        if (!item.voters.remove(deviceId)) item.voters.add(deviceId);
        call.reply(200, item.toJson(deviceId, false));
    }

    private void feedbackReply(Call call) throws Exception {
        FeedbackItem item = feedbackOf(call);
        JSONObject in = call.json();
        String body = in.optString("body", "").trim();
        JSONArray attachments = heldFiles(in);
        if (body.isEmpty() && attachments.length() == 0) throw new Reject(400, "empty reply");
        String email = call.header("X-Player-Email");
        JSONObject reply = new JSONObject().put("id", item.id + "-r" + (item.replies.size() + 1))
                .put("author", email == null ? "Player" : email).put("body", body).put("attachments", attachments)
                .put("createdAt", System.currentTimeMillis());
        item.replies.add(reply);
        call.reply(200, reply);
    }

    // ----- crashes ---------------------------------------------------------

    /** Keeps the crash report sent as the part "crash" and answers its id. */
    private void fileCrash(Call call) throws Exception {
        call.requireApiKey();
        for (Part part : call.parts()) {
            if (!"crash".equals(part.name)) continue;
            String text = new String(part.bytes, StandardCharsets.UTF_8);
            String[] lines = text.split("\n");
            if (!lines[0].equals("BUGPUNCH_CRASH_V1")) throw new Reject(400, "not a crash report");
            JSONObject body = new JSONObject().put("text", text);
            for (int i = 1; i < lines.length && !lines[i].startsWith("---"); i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) body.put(lines[i].substring(0, colon), lines[i].substring(colon + 1));
            }
            Report crash = new Report(UUID.randomUUID().toString(), body);
            crashes.put(crash.id, crash);
            call.reply(200, new JSONObject().put("id", crash.id));
            return;
        }
        throw new Reject(400, "no crash part");
    }

    // ----- issues (the filed reports) and the inbox ---------------------------

    /** A comment on the issue; the team's ("team") stay unread until the device opens the issue. */
    public JSONObject commentOnIssue(String reportId, String sender, String author, String body, JSONArray attachments) throws Exception {
        Report report = reports.get(reportId);
        JSONObject c = new JSONObject().put("id", reportId + "-c" + (report.comments.size() + 1)).put("sender", sender)
                .put("author", author).put("body", body).put("attachments", attachments)
                .put("createdAt", System.currentTimeMillis()).put("read", !"team".equals(sender));
        report.comments.add(c);
        return c;
    }

    private Report issueOf(Call call) throws Reject {
        call.requireApiKey();
        Report report = reports.get(call.params.get("id"));
        if (report == null) throw new Reject(404, "no such issue");
        return report;
    }

    private static int unread(List<JSONObject> comments) {
        int n = 0;
        for (JSONObject c : comments) if (!c.optBoolean("read")) n++;
        return n;
    }

    private void issue(Call call) throws Exception {
        Report report = issueOf(call);
        JSONObject issue = new JSONObject().put("id", report.id).put("status", "open");
        for (String k : new String[] { "type", "title", "description" }) issue.put(k, report.body.optString(k));
        JSONArray comments = new JSONArray(report.comments.toString());
        for (JSONObject c : report.comments) c.put("read", true);
        call.reply(200, new JSONObject().put("issue", issue).put("comments", comments));
    }

    private void issueComment(Call call) throws Exception {
        Report report = issueOf(call);
        JSONObject in = call.json();
        String body = in.optString("body", "").trim();
        JSONArray attachments = heldFiles(in);
        if (body.isEmpty() && attachments.length() == 0) throw new Reject(400, "empty comment");
        String email = call.header("X-Player-Email");
        call.reply(200, commentOnIssue(report.id, "player", email == null ? "Player" : email, body, attachments));
    }

    /** The device's issues, newest comment last in the preview, then its chat with the team. */
    private void inbox(Call call) throws Exception {
        call.requireApiKey();
        String deviceId = call.header("X-Device-Id");
        if (deviceId == null || deviceId.isEmpty()) throw new Reject(400, "X-Device-Id missing");
        JSONArray items = new JSONArray();
        for (Report r : reports.values()) {
            if (!deviceId.equals(r.deviceId)) continue;
            String title = r.body.optString("title");
            JSONObject last = r.comments.isEmpty() ? null : r.comments.get(r.comments.size() - 1);
            items.put(new JSONObject().put("kind", "issue").put("id", r.id)
                    .put("title", title.isEmpty() ? r.body.optString("description", "Report") : title)
                    .put("preview", last == null ? "" : last.optString("body")).put("unread", unread(r.comments)));
        }
        ChatThread chat = chats.get(deviceId);
        if (chat != null && !chat.messages.isEmpty()) {
            items.put(new JSONObject().put("kind", "chat").put("id", chat.id)
                    .put("title", chat.title.isEmpty() ? "Chat with the team" : chat.title)
                    .put("preview", chat.messages.get(chat.messages.size() - 1).optString("body")).put("unread", chat.unread()));
        }
        call.reply(200, new JSONObject().put("items", items));
    }
}
