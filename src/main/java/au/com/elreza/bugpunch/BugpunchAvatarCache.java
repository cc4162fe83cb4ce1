/*
 * Keeps downsized avatar bitmaps in a process-wide map keyed by user id and URL. A cache hit
 * answers the callback at once on the caller's thread. A miss downloads on one shared background
 * thread, stores only a non-null result, and posts the outcome, null included, to the main thread.
 */
package au.com.elreza.bugpunch;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Profile avatars: each user's picture is fetched once per process and kept. */
public final class BugpunchAvatarCache {
    private static final int MAX_EDGE_PX = 128;
    private static final Map<String, Bitmap> CACHE = new ConcurrentHashMap<>();
    /**
     * One thread for every download, so fetches run one after another in the order requested.
     */
    private static final ExecutorService NET = Executors.newSingleThreadExecutor();
    private static final Handler UI = new Handler(Looper.getMainLooper());

    public interface Callback {
        /** On the main thread; null when the picture can't be had. */
        void onAvatar(Bitmap bitmap);
    }

    private BugpunchAvatarCache() {}

    public static void getOrFetch(Context ctx, String userId, final String url, final Callback cb) {
        // A null userId adds nothing before the separator, so every null-user request for the same
        // URL shares one entry.
        final String key = (userId == null ? "" : userId) + "|" + url;
        Bitmap cached = CACHE.get(key);
        if (cached != null) {
            // A hit is delivered synchronously, not posted, so the callback runs on whatever
            // thread called getOrFetch.
            cb.onAvatar(cached);
            return;
        }
        final Context app = ctx.getApplicationContext();
        NET.execute(new Runnable() {
            @Override public void run() {
                final Bitmap bitmap = BugpunchImageLoader.download(app, BugpunchImageLoader.resolveUrl(url), MAX_EDGE_PX);
                // Failed downloads are not stored, so the next call for the same key tries the
                // network again.
                if (bitmap != null) CACHE.put(key, bitmap);
                UI.post(new Runnable() {
                    @Override public void run() { cb.onAvatar(bitmap); }
                });
            }
        });
    }
}
