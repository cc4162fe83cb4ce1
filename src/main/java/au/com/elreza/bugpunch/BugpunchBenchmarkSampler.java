/*
 * Arms a one-shot benchmark capture for a request and polls once a second on a dedicated
 * background thread until the configured anchor (a scene, a custom tag value, or both) has matched
 * without a break for the stable period. Then it asks the perf monitor for a sample of the
 * configured duration. configure() sets the anchor and timings, arm() records the pending request
 * and starts the loop, and tick() reschedules itself until it captures or the arm expires. The
 * capture callback clears the capturing flag; shared state is guarded by the class lock.
 */
package au.com.elreza.bugpunch;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;

import org.json.JSONObject;

public final class BugpunchBenchmarkSampler {

    private static final String TAG = "[Bugpunch.Benchmark]";
    /** Abandon an armed pass if the anchor never matches within this long. */
    private static final long ARMED_TTL_MS = 10 * 60 * 1000L;
    private static final long TICK_MS = 1000;

    // set by configure(); defaults until then
    private static volatile String sScene;
    private static volatile String sCustomKey;
    private static volatile String sCustomValue;
    private static volatile long sStableMs = 5000;
    private static volatile long sDurationMs = 90_000;
    private static volatile boolean sConfigured;

    /**
     * Created lazily by arm() and then reused; the remaining fields below are only touched under
     * the class lock.
     */
    private static HandlerThread sThread;
    private static Handler sHandler;
    private static String sPendingRequestId;
    private static long sArmedAt;
    private static long sStableSince;
    private static boolean sCapturing;

    private BugpunchBenchmarkSampler() {}

    /** Apply the anchor config. */
    public static synchronized void configure(JSONObject json) {
        if (json == null) return;
        sScene = emptyToNull(json.optString("scene", null));
        sCustomKey = emptyToNull(json.optString("customKey", null));
        // Defaults to an empty string, so a custom key configured without a value matches only a
        // tag whose value is empty.
        sCustomValue = json.optString("customValue", "");
        long stable = json.optLong("stableMs", 5000);
        long duration = json.optLong("durationMs", 90_000);
        // Negative values are ignored; zero is allowed and makes the first matching tick capture
        // at once, since elapsed time 0 is not less than 0.
        if (stable >= 0) sStableMs = stable;
        if (duration > 0) sDurationMs = duration;
        sConfigured = true;
    }

    /**
     * Arm a benchmark pass for a request. Idempotent on the same requestId,
     * and ignored while a capture is in progress. The background sampler then
     * captures once the anchor matches and stays stable.
     */
    public static synchronized void arm(String requestId) {
        if (requestId == null || requestId.isEmpty()) return;
        if (sCapturing) return;
        // A different id while one is pending replaces it and restarts the expiry clock and
        // stability window.
        if (requestId.equals(sPendingRequestId)) return;
        sPendingRequestId = requestId;
        sArmedAt = System.currentTimeMillis();
        sStableSince = 0;
        BugpunchLog.i(TAG, "armed for request " + requestId
            + " (scene=" + sScene + ", custom=" + sCustomKey + "=" + sCustomValue
            + ", stableMs=" + sStableMs + ", durationMs=" + sDurationMs + ")");
        if (sThread == null) {
            sThread = new HandlerThread("BugpunchBenchmark");
            sThread.start();
            sHandler = new Handler(sThread.getLooper());
        }
        // Dropping queued ticks keeps exactly one polling loop alive when arm() is called again.
        sHandler.removeCallbacksAndMessages(null);
        sHandler.post(BugpunchBenchmarkSampler::tick);
    }

    private static void scheduleTick() {
        Handler h = sHandler;
        if (h != null) h.postDelayed(BugpunchBenchmarkSampler::tick, TICK_MS);
    }

    private static void tick() {
        String requestId;
        long durationMs;
        synchronized (BugpunchBenchmarkSampler.class) {
            if (sPendingRequestId == null || sCapturing) return;
            // With ticks every second, a pass armed and never matched is dropped on the first tick
            // more than ten minutes after arming.
            if (System.currentTimeMillis() - sArmedAt > ARMED_TTL_MS) {
                BugpunchLog.i(TAG, "arm expired (anchor never matched) for " + sPendingRequestId);
                sPendingRequestId = null;
                return;
            }
            if (!anchorMatches()) {
                sStableSince = 0;
                scheduleTick();
                return;
            }
            // Example: with stableMs 5000, the first matching tick starts the window and capture
            // happens on the tick at least 5000 ms later, roughly the sixth matching tick; any
            // mismatch in between restarts it.
            if (sStableSince == 0) sStableSince = System.currentTimeMillis();
            if (System.currentTimeMillis() - sStableSince < sStableMs) {
                scheduleTick();
                return;
            }
            requestId = sPendingRequestId;
            durationMs = sDurationMs;
            // No further tick is scheduled, so polling stops here until the next arm().
            sPendingRequestId = null;
            sCapturing = true;
        }

        // Anchor held stable — capture. Off the lock so arm() can safely no-op
        // while we sample; onDone clears sCapturing.
        BugpunchLog.i(TAG, "anchor matched — capturing benchmark sample " + requestId);
        try {
            BugpunchPerfMonitor.captureBenchmarkSample(requestId, durationMs,
                currentScene(), BugpunchBenchmarkSampler::onCaptureDone);
        } catch (Throwable t) {
            BugpunchLog.e(TAG, "capture failed: " + t);
            // Clearing the flag on failure keeps a thrown capture from blocking every later arm().
            onCaptureDone();
        }
    }

    private static void onCaptureDone() {
        synchronized (BugpunchBenchmarkSampler.class) {
            sCapturing = false;
        }
    }

    private static boolean anchorMatches() {
        // Missing scene metadata reads as "unknown", so a configured scene of "unknown" matches
        // it.
        if (sScene != null && !sScene.equals(currentScene())) return false;
        if (sCustomKey != null) {
            String cur = currentCustom(sCustomKey);
            // An absent tag never matches, even when the expected value is empty.
            if (cur == null || !cur.equals(sCustomValue)) return false;
        }
        return true;
    }

    private static String currentScene() {
        String s = BugpunchRuntime.getMetadata("scene");
        return s == null ? "unknown" : s;
    }

    private static String currentCustom(String key) {
        Map<String, String> tags = BugpunchRuntime.getTagsSnapshot();
        return tags != null ? tags.get(key) : null;
    }

    private static String emptyToNull(String s) {
        return (s == null || s.isEmpty()) ? null : s;
    }
}
