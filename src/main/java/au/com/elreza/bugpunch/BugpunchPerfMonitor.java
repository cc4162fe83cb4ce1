/*
 * Holds a timeline of perf events that timelineStart clears, timelineEvent fills only while
 * running, and timelineStop freezes; each entry is a JSON object stamped with uptime milliseconds.
 * captureBenchmarkSample counts Choreographer frames on the main thread for a requested span,
 * builds a JSON sample with fps, heap sizes, scene and tags, and hands it to a new thread.
 * postBenchmarkSample POSTs a sample to the request's benchmarks endpoint, skipping it when
 * headers or the request id are missing.
 */
package au.com.elreza.bugpunch;

import android.content.ComponentCallbacks2;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Performance side of the SDK: the timeline of perf events while recording,
 * and benchmark samples (frame rate and memory over a span) sent to the server.
 */
public final class BugpunchPerfMonitor {
    private static final String TAG = "[Bugpunch.Perf]";

    /**
     * Guarded by its own monitor, since start and events may come from different threads.
     */
    private static final List<JSONObject> sTimeline = new ArrayList<>();
    private static volatile boolean sTimelineRunning;

    private BugpunchPerfMonitor() {}

    public static void timelineStart() {
        synchronized (sTimeline) { sTimeline.clear(); }
        sTimelineRunning = true;
    }

    public static void timelineStop() { sTimelineRunning = false; }

    /** An event at this moment of the recording ("throttle", "30fps"). */
    public static void timelineEvent(String kind, String detail) {
        if (!sTimelineRunning) return;
        JSONObject e = new JSONObject();
        // If a put fails, the partly filled object is still added below.
        try { e.put("t", SystemClock.uptimeMillis()).put("kind", kind).put("detail", detail); }
        catch (Throwable ignored) { }
        synchronized (sTimeline) { sTimeline.add(e); }
    }

    public static String trimLevelName(int level) {
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE: return "COMPLETE";
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE: return "MODERATE";
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND: return "BACKGROUND";
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN: return "UI_HIDDEN";
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL: return "RUNNING_CRITICAL";
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW: return "RUNNING_LOW";
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE: return "RUNNING_MODERATE";
            // An unknown level keeps its number, e.g. 7 gives LEVEL_7.
            default: return "LEVEL_" + level;
        }
    }

    /**
     * Counts frames for {@code durationMs} on the main thread, then sends the
     * sample (fps, memory, scene, tags) for the benchmark request and runs
     * {@code done}.
     */
    public static void captureBenchmarkSample(final String requestId, final long durationMs,
                                              final String scene, final Runnable done) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            final long startMs = SystemClock.uptimeMillis();
            // A one-element array lets the anonymous callback increment a count that the lambda
            // below also reads.
            final int[] frames = new int[1];
            final Choreographer.FrameCallback counter = new Choreographer.FrameCallback() {
                @Override public void doFrame(long frameTimeNanos) {
                    frames[0]++;
                    // The callback re-posts itself only while the span has not elapsed, so
                    // counting stops by itself; the delayed task also removes any callback still
                    // pending.
                    if (SystemClock.uptimeMillis() - startMs < durationMs) {
                        Choreographer.getInstance().postFrameCallback(this);
                    }
                }
            };
            Choreographer.getInstance().postFrameCallback(counter);
            main.postDelayed(() -> {
                Choreographer.getInstance().removeFrameCallback(counter);
                JSONObject sample = new JSONObject();
                try {
                    // The measured span is used rather than durationMs, since the delayed task can
                    // run late, and it is floored at 1 to avoid dividing by zero; e.g. 58 frames
                    // over 1000 ms gives 58.0 fps.
                    long spanMs = Math.max(1, SystemClock.uptimeMillis() - startMs);
                    // A null scene is sent as empty, and the Java heap is the runtime's total
                    // minus free memory in KiB; a failed put leaves the sample partial, but it is
                    // still handed on.
                    sample.put("requestId", requestId).put("scene", scene == null ? "" : scene)
                          .put("durationMs", spanMs).put("frames", frames[0])
                          .put("fps", frames[0] * 1000.0 / spanMs)
                          .put("javaHeapKb", (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024)
                          .put("nativeHeapKb", Debug.getNativeHeapAllocatedSize() / 1024)
                          .put("tags", new JSONObject((Map<?, ?>) BugpunchRuntime.getTagsSnapshot()));
                } catch (Throwable ignored) { }
                // The sample, request id and done leave the main thread on a new thread named
                // BugpunchBenchmark.
                new Thread(new BugpunchChatViewRunnable35((Object) sample, requestId, done, 8), "BugpunchBenchmark").start();
            }, durationMs);
        });
    }

    /** Sends a benchmark sample, then runs {@code done}. */
    public static void postSampleThenDone(JSONObject sample, String requestId, Runnable done) {
        try {
            new BugpunchChatViewRunnable40(7, sample, requestId).run();
        } finally {
            // done runs even when the send throws; the exception still propagates afterwards.
            if (done != null) done.run();
        }
    }

    /** POST /api/benchmarks/:requestId with the sample. */
    public static void postBenchmarkSample(String requestId, JSONObject sample) {
        Map<String, String> headers = BugpunchHttp.baseHeaders(BugpunchRuntime.getAppContext());
        // With null headers or a null request id, nothing is sent and nothing is logged.
        if (headers == null || requestId == null) return;
        // Timeouts are 10 s to connect and 15 s to read; a non-ok result is only logged and is not
        // retried.
        BugpunchHttp.Result res = BugpunchHttp.jsonRequest("POST",
                BugpunchHttp.absoluteUrl("/api/benchmarks/" + requestId), headers,
                sample.toString(), 10000, 15000);
        if (!res.ok) BugpunchLog.w(TAG, "benchmark sample: HTTP " + res.code);
    }
}
