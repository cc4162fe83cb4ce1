package au.com.elreza.bugpunch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches an image off the UI thread and shows it in an {@link ImageView}.
 *
 * <p>Callers hand us a URL together with an {@link ImageView}; this class resolves the URL against
 * the configured server, downloads the bitmap on a background thread, and sets it on the main
 * thread. The {@code X-Api-Key} and {@code X-Device-Id} headers are attached only when the URL
 * points at the configured server. A relative path is joined onto the server base URL; an absolute
 * http(s) URL is used as-is.
 *
 * <p>Decoded bitmaps are remembered for the SDK's lifetime, keyed by the resolved URL. Network and
 * decode failures are swallowed and logged, leaving the view untouched.
 */
public final class BugpunchImageLoader {

    private static final String TAG = "[Bugpunch.ImageLoader]";

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 20000;

    /** Decoded bitmaps, keyed by resolved URL. */
    private static final Map<String, Bitmap> CACHE = new ConcurrentHashMap<>();

    private static final ExecutorService NET = Executors.newFixedThreadPool(2);

    private static final Handler UI = new Handler(Looper.getMainLooper());

    private BugpunchImageLoader() {}

    /**
     * Asynchronously loads {@code rawUrl} into {@code view}, decoded at a power-of-two sample size
     * derived from {@code maxEdgePx}. {@code onResolved} (nullable) runs on the main thread after a
     * successful load.
     */
    public static void load(final Context context, final String rawUrl, final ImageView view,
                            final int maxEdgePx, final Runnable onResolved) {
        final String url = resolveUrl(rawUrl);
        if (url.length() == 0 || view == null) return;
        // A cache hit completes synchronously on the caller's thread and runs onResolved before
        // load returns.
        final Bitmap cached = CACHE.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            if (onResolved != null) onResolved.run();
            return;
        }
        // The application context is captured so the queued task does not hold on to an Activity.
        final Context app = context != null ? context.getApplicationContext() : null;
        NET.execute(new Runnable() {
            public void run() { downloadAndShow(app, url, maxEdgePx, view, onResolved); }
        });
    }

    private static void downloadAndShow(Context context, String url, int maxEdgePx,
                                        final ImageView view, final Runnable onResolved) {
        // Runs on a pool thread. A null result means HTTP failure, a thrown error or an
        // undecodable body; nothing is cached or posted then, and the view keeps its current
        // image.
        final Bitmap bitmap = download(context, url, maxEdgePx);
        if (bitmap == null) return;
        // The cache is only filled here and never evicted, so every distinct resolved URL keeps
        // its bitmap for the life of the process.
        CACHE.put(url, bitmap);
        // ImageView must be touched on the main thread, so the bitmap is handed over through the
        // main-looper handler.
        UI.post(new Runnable() {
            public void run() { applyBitmap(view, bitmap, onResolved); }
        });
    }

    private static void applyBitmap(ImageView view, Bitmap bitmap, Runnable onResolved) {
        view.setImageBitmap(bitmap);
        if (onResolved != null) onResolved.run();
    }

    /** The chat's posted image hand-over (BugpunchChatViewRunnable35). */
    public static void applyLoadedBitmap(ImageView view, Bitmap bitmap, Runnable onResolved) {
        applyBitmap(view, bitmap, onResolved);
    }

    static Bitmap download(Context context, String url, int maxEdgePx) {
        String apiKey = BugpunchRuntime.getApiKey();
        HttpURLConnection conn = null;
        try {
            URL target = new URL(url);
            boolean toServer = isServerUrl(target);
            conn = (HttpURLConnection) target.openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            conn.setRequestProperty("User-Agent", "Bugpunch-Android-SDK");
            conn.setRequestProperty("Accept", "image/*");
            // The API key and device id go only to the configured server's scheme, host and port,
            // so an absolute URL to another host never receives them.
            if (toServer && apiKey != null && apiKey.length() > 0) {
                conn.setRequestProperty("X-Api-Key", apiKey);
            }
            if (toServer && context != null) {
                String deviceId = BugpunchIdentity.getStableDeviceId(context);
                if (deviceId != null) conn.setRequestProperty("X-Device-Id", deviceId);
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                BugpunchLog.w(TAG, "image GET " + url + " -> HTTP " + code);
                return null;
            }
            byte[] bytes;
            try (InputStream in = conn.getInputStream();
                 ByteArrayOutputStream buf = new ByteArrayOutputStream()) {
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) > 0) buf.write(chunk, 0, n);
                bytes = buf.toByteArray();
            }
            // Two-pass decode: read bounds first, then decode at a power-of-two sample size so a
            // large attachment is never fully inflated just to be scaled down for display.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // With inJustDecodeBounds only outWidth and outHeight are filled in; if the bytes are
            // not an image they stay -1, the sample size stays 1 and the second decode returns
            // null.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxEdgePx);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "image download failed: " + t.getMessage());
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /** True when {@code target} has the same scheme, host and port as the configured server. */
    private static boolean isServerUrl(URL target) {
        String server = BugpunchRuntime.getServerUrl();
        if (server == null || server.length() == 0) return false;
        try {
            URL base = new URL(server);
            return base.getProtocol().equalsIgnoreCase(target.getProtocol())
                    && base.getHost().equalsIgnoreCase(target.getHost())
                    && effectivePort(base) == effectivePort(target);
        } catch (Exception e) {
            return false;
        }
    }

    private static int effectivePort(URL u) {
        return u.getPort() != -1 ? u.getPort() : u.getDefaultPort();
    }

    /** Smallest power-of-two sample size that brings the larger edge down to at most twice {@code maxEdgePx}. */
    private static int sampleSize(int width, int height, int maxEdgePx) {
        int size = 1;
        int largest = Math.max(width, height);
        // Keeps the target at least 1 even when maxEdgePx is zero or negative, so the loop always
        // stops; with target 1 a 4000px image gets sample size 4096.
        int target = Math.max(maxEdgePx * 2, 1);
        while (largest / size > target) size *= 2;
        return Math.max(size, 1);
    }

    /**
     * Resolves a stored image URL to a loadable URL. Absolute http(s) URLs are returned as-is; a path
     * is joined onto the configured server base, or returned unchanged when no server is configured.
     * Returns "" when there is no URL.
     */
    public static String resolveUrl(String raw) {
        if (raw == null || raw.length() == 0) return "";
        if (raw.startsWith("http://") || raw.startsWith("https://")) return raw;
        String server = BugpunchRuntime.getServerUrl();
        // With no server configured, a relative path is returned unresolved; new URL on it then
        // throws in download, which logs and shows nothing.
        if (server == null || server.length() == 0) return raw;
        while (server.endsWith("/")) server = server.substring(0, server.length() - 1);
        String path = raw.startsWith("/") ? raw : "/" + raw;
        return server + path;
    }
}
