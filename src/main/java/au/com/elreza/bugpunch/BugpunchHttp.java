package au.com.elreza.bugpunch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shared plumbing for the SDK's cloud HTTP calls: base URL resolution, auth
 * headers, JSON requests, multipart uploads, signed server-file URLs, and
 * opening server files in the device's app.
 *
 * <p>Uses plain {@link HttpURLConnection}. Every method is best-effort and
 * exception-safe; callers pass their own timeouts.
 */
public final class BugpunchHttp {
    private static final String TAG = "[Bugpunch.Http]";

    /** Outcome of a {@link #jsonRequest} / {@link #multipartUpload} call.
     *  {@code ok} = the server answered with a 2xx. */
    public static final class Result {
        public final int code;
        public final String body;
        public final boolean ok;

        /**
         * A null body is stored as "" so callers can parse without null checks; code 0 never
         * counts as ok.
         */
        public Result(int code, String body) {
            this.code = code;
            this.body = body == null ? "" : body;
            this.ok = code >= 200 && code < 300;
        }
    }

    private BugpunchHttp() {}

    // ----- base URL + connection identity ----------------------------------

    /** Resolve a possibly-relative cloud URL against the runtime server URL
     *  (trailing "/" trimmed, leading "/" defaulted). Already-absolute URLs and
     *  "no base configured" fall through unchanged. */
    public static String absoluteUrl(String relativeOrAbsolute) {
        String url = relativeOrAbsolute;
        // Null and empty input are returned unchanged, so callers may still get null back.
        if (url == null || url.isEmpty()) return url;
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        String base = BugpunchRuntime.getServerUrl();
        if (base == null || base.isEmpty()) return url;
        while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        if (!url.startsWith("/")) url = "/" + url;
        return base + url;
    }

    /** Add the runtime player-email identity header (`X-Player-Email`).
     *  No-op without an email. */
    public static void addPlayerIdentityHeaders(Map<String, String> headers) {
        if (headers == null) return;
        String email = BugpunchRuntime.getPlayerEmail();
        if (email != null && !email.isEmpty()) headers.put("X-Player-Email", email);
    }

    /** The per-app cloud headers: {@code X-Api-Key} (null/empty → null = the app
     *  isn't cloud-connected), {@code X-Device-Id} (stable device id) and the
     *  runtime player-email identity header. */
    public static Map<String, String> baseHeaders(Context ctx) {
        String apiKey = BugpunchRuntime.getApiKey();
        // Null means the app has no API key; callers treat that as "not cloud-connected" and skip
        // the request.
        if (apiKey == null || apiKey.isEmpty()) return null;
        // A LinkedHashMap keeps header insertion order and is mutable, so callers such as the
        // validator can add more headers.
        Map<String, String> h = new LinkedHashMap<String, String>();
        h.put("X-Api-Key", apiKey);
        String deviceId = ctx == null ? null : BugpunchIdentity.getStableDeviceId(ctx);
        if (deviceId != null && !deviceId.isEmpty()) h.put("X-Device-Id", deviceId);
        addPlayerIdentityHeaders(h);
        return h;
    }

    /** Whether the URL points at a server file, which is served via the
     *  signed-url endpoint. */
    public static boolean isServerFileUrl(String url) {
        return url != null && url.contains("/api/files/");
    }

    // ----- generic requests -------------------------------------------------

    /** One-shot JSON request. Sends {@code User-Agent: Bugpunch-Android-SDK},
     *  any {@code extraHeaders} (null keys/values skipped), and — when
     *  {@code body} is non-null — the body as UTF-8 JSON with
     *  {@code Content-Type: application/json}. Never throws; a network
     *  failure comes back as {@code code == 0} with the exception message. */
    public static Result jsonRequest(String method, String url, Map<String, String> extraHeaders,
                                     String body, int connectTimeoutMs, int readTimeoutMs) {
        Map<String, String> headers = extraHeaders != null ? extraHeaders : Collections.<String, String>emptyMap();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(connectTimeoutMs);
            conn.setReadTimeout(readTimeoutMs);
            conn.setRequestMethod(method == null ? "GET" : method);
            conn.setRequestProperty("User-Agent", "Bugpunch-Android-SDK");
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            // Set after the extra headers, so an Accept value passed in extraHeaders is
            // overwritten.
            conn.setRequestProperty("Accept", "application/json");
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                // The body is written before getResponseCode, which is what sends the request.
                byte[] bytes = body.getBytes("UTF-8");
                OutputStream os = conn.getOutputStream();
                try {
                    os.write(bytes);
                } finally {
                    os.close();
                }
            }
            int code = conn.getResponseCode();
            return new Result(code, readBody(conn));
        } catch (Throwable t) {
            // The log line and the returned body carry only the exception message, falling back to
            // the class name when it is null.
            BugpunchLog.w(TAG, method + " " + url + " failed: " + t.getMessage());
            return new Result(0, t.getMessage() == null ? t.getClass().getSimpleName() : t.getMessage());
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /** Stream a file from disk as a single-part {@code multipart/form-data}
     *  POST (boundary {@code ----bp<time>}) under {@code field}. Sends
     *  {@code User-Agent} + extras + {@code Content-Type}; reads the response
     *  body so callers can parse it. Never throws; a failure comes back as
     *  {@code code == 0}. */
    public static Result multipartUpload(String url, Map<String, String> extraHeaders, File file,
                                         String field, String filename, String contentType,
                                         int connectTimeoutMs, int readTimeoutMs) {
        // A missing or zero-length file is rejected before any connection is opened, using the
        // same code-0 failure shape as a network error.
        if (file == null || !file.exists() || file.length() == 0) {
            return new Result(0, "missing or empty file");
        }
        Map<String, String> headers = extraHeaders != null ? extraHeaders : Collections.<String, String>emptyMap();
        HttpURLConnection conn = null;
        try {
            // The nanoTime suffix makes the boundary unlikely to occur inside the streamed file
            // bytes.
            String boundary = "----bp" + System.nanoTime();
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(connectTimeoutMs);
            conn.setReadTimeout(readTimeoutMs);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("User-Agent", "Bugpunch-Android-SDK");
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream os = conn.getOutputStream();
            try {
                StringBuilder head = new StringBuilder();
                head.append("--").append(boundary).append("\r\n");
                head.append("Content-Disposition: form-data; name=\"").append(field)
                    .append("\"; filename=\"").append(filename).append("\"\r\n");
                head.append("Content-Type: ").append(contentType).append("\r\n\r\n");
                os.write(head.toString().getBytes("UTF-8"));
                byte[] buffer = new byte[8192];
                FileInputStream fis = new FileInputStream(file);
                try {
                    int n;
                    while ((n = fis.read(buffer)) > 0) os.write(buffer, 0, n);
                } finally {
                    fis.close();
                }
                // The leading CRLF ends the file part and the trailing "--" closes the multipart
                // body; without it the server sees a truncated form.
                os.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            } finally {
                os.close();
            }
            int code = conn.getResponseCode();
            return new Result(code, readBody(conn));
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "multipartUpload " + url + " failed: " + t.getMessage());
            return new Result(0, t.getMessage() == null ? t.getClass().getSimpleName() : t.getMessage());
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * A non-2xx status, or a failure reading the status, falls through to the error stream, which
     * may be null.
     */
    private static InputStream pickStream(HttpURLConnection conn) {
        try {
            int code = conn.getResponseCode();
            if (code >= 200 && code < 300) return conn.getInputStream();
        } catch (Throwable ignored) { }
        return conn.getErrorStream();
    }

    /** Read the response body, preferring the 2xx stream, falling back to the
     *  error stream. Returns "" when neither side has one. */
    public static String readBody(HttpURLConnection conn) {
        try {
            InputStream in = pickStream(conn);
            if (in == null) return "";
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream(2048);
                byte[] buf = new byte[2048];
                int n;
                while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
                // The whole body is buffered and decoded as UTF-8 at the end, so a multi-byte
                // character split across reads is still decoded correctly.
                return bos.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (Throwable ignored) {
            return "";
        }
    }

    // ----- server files -----------------------------------------------------

    /** Get a signed URL for an authenticated server file by its path
     *  (GET /api/files/sign?path=…), or null on any failure. */
    private static String signFileUrl(Context ctx, String fsKey) {
        try {
            String base = BugpunchRuntime.getServerUrl();
            Map<String, String> headers = baseHeaders(ctx);
            // Signing needs both a server URL and an API key; without either the caller falls back
            // to the unsigned URL.
            if (base == null || base.isEmpty() || headers == null) return null;
            while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
            // The path is URL-encoded so slashes and query characters in the key reach the server
            // as a single parameter.
            String signUrl = base + "/api/files/sign?path=" + URLEncoder.encode(fsKey, "UTF-8");
            Result res = jsonRequest("GET", signUrl, headers, null, 10000, 15000);
            if (!res.ok || res.body == null || res.body.isEmpty()) return null;
            String url = new JSONObject(res.body).optString("url", "");
            return url.isEmpty() ? null : url;
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "sign file url failed: " + t.getMessage());
            return null;
        }
    }

    /** Open a cloud file in whatever app handles it on the device. Server
     *  files are authenticated, so this signs the URL first on a background
     *  thread, then launches the system viewer on the main thread.
     *  Best-effort, silent on failure. */
    public static void openServerFile(final Context ctx, final String url) {
        if (ctx == null || url == null || url.isEmpty()) return;
        if (!isServerFileUrl(url)) {
            // Not a server file — open it directly, no signing.
            launchView(ctx, absoluteUrl(url));
            return;
        }
        // Signing does network I/O, so it runs on its own thread; only the activity launch is
        // posted back to the main looper.
        new Thread(new Runnable() {
            @Override public void run() {
                String signed = signFileUrl(ctx, url);
                // When signing fails the original URL is still opened, which may then fail
                // authentication in the viewer.
                final String resolved = absoluteUrl(signed != null ? signed : url);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override public void run() { launchView(ctx, resolved); }
                });
            }
        }, "bp-open-file").start();
    }

    /** Hand a resolved URL to the OS via ACTION_VIEW. Best-effort; silently
     *  no-ops when there's nothing to handle the link. */
    private static void launchView(Context ctx, String resolved) {
        if (resolved == null || resolved.isEmpty()) return;
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(resolved));
            // NEW_TASK is needed because ctx may be a non-Activity context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(i);
        } catch (Throwable ignored) { }
    }
}
