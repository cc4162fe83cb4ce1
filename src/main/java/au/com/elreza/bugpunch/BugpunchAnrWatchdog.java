/*
 * Detects main-thread stalls (ANRs) and render freezes that come with GPU fault markers in the
 * log, and writes a text crash report for each. A self-rescheduling runnable on the main Looper
 * stamps three clocks whenever it runs. The watchdog thread measures how stale the uptime stamp is
 * and samples the main thread's stack into a ring while it is stale. At a slower check interval it
 * classifies the state as a GPU hang, an ANR or nothing. The constructor starts the tick chain,
 * run() drives detection once the thread is started, and shutdown() stops both.
 */
package au.com.elreza.bugpunch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

class BugpunchAnrWatchdog extends Thread {
    private static final String TAG = "[Bugpunch.AnrWatchdog]";
    /**
     * Staleness threshold for an ANR, in milliseconds; half of it, floored at 100, is also the
     * check interval in run().
     */
    private final int mTimeoutMs;
    private final String mCrashDir;
    /**
     * Cleared only by shutdown(); read by both the watchdog loop and the tick runnable to stop
     * rescheduling.
     */
    private volatile boolean mRunning = true;
    /**
     * Wall-clock stamp of the last tick, written on the main thread and read here; used only for
     * the wall elapsed time in reports.
     */
    private volatile long mLastTickMs;
    /**
     * Uptime stamp of the last tick and the basis of all staleness checks; uptime stops while the
     * device sleeps, so suspension alone does not make the tick stale.
     */
    private volatile long mLastTickUptimeMs;
    /**
     * Realtime stamp of the last tick, kept so the suspended duration can be derived as realtime
     * elapsed minus uptime elapsed.
     */
    private volatile long mLastTickRealtimeMs;
    /**
     * Cooldown stamps, compared against uptime; starting at zero lets the first event fire once
     * uptime exceeds the cooldown.
     */
    private volatile long mLastAnrFiredUptimeMs = 0;
    private volatile long mLastGpuHangFiredUptimeMs = 0;
    /**
     * Last uptime at which the log tail was scraped for GPU markers, so scraping happens at most
     * once per RENDER_FREEZE_MS.
     */
    private volatile long mLastGpuScrapeUptimeMs = 0;

    private static final long COOLDOWN_MS = 60000; // 1 minute between ANRs

    /** No rendered frame for this long while the main thread keeps ticking
     *  is treated as a possible GPU hang. */
    private static final long RENDER_FREEZE_MS = 6000;
    /**
     * Minimum uptime gap between two GPU hang reports.
     */
    private static final long RENDER_FREEZE_COOLDOWN_MS = 60000;
    /** Confirmation wait before an ANR is reported; also the maximum tick
     *  staleness for a render freeze to count as a GPU hang. */
    private static final long RECHECK_DELAY_MS = 3000;

    /** How often the main-thread tick runs while the app is in the foreground. */
    private static final long SAMPLE_TICK_INTERVAL_MS = 1000;

    /** How often the main-thread tick runs while the app is in the background. */
    private static final long BACKGROUND_TICK_MS = 5000;

    /** Polling interval for the watchdog thread while the tick is stale. */
    private static final long SAMPLE_INTERVAL_MS = 100;

    /** Polling interval when the app is not foreground. */
    private static final long BACKGROUND_SLEEP_MS = 2000;

    /** Only capture a stack when the main thread's tick is at least this stale,
     *  so healthy polls cost nothing. */
    private static final long SAMPLE_TRIGGER_MS = 1000;

    /**
     * With stale polling every SAMPLE_INTERVAL_MS, 50 slots hold roughly the last five seconds of
     * samples; older ones are overwritten.
     */
    private static final int SAMPLE_RING_SIZE = 50;

    /** Main-thread handler + the self-rescheduling ticker that advances the
     *  watchdog timestamps. */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main thread, so while the main thread is blocked it cannot run and staleness
     * grows. It reposts itself every 1000 ms in the foreground and every 5000 ms in the
     * background, and stops reposting once mRunning is false.
     */
    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            mLastTickMs = System.currentTimeMillis();
            mLastTickUptimeMs = SystemClock.uptimeMillis();
            mLastTickRealtimeMs = SystemClock.elapsedRealtime();
            if (mRunning) {
                mMainHandler.postDelayed(this,
                        BugpunchAppLifecycle.getInstance().isForeground()
                                ? SAMPLE_TICK_INTERVAL_MS
                                : BACKGROUND_TICK_MS);
            }
        }
    };

    /**
     * Ring of main-thread stacks with matching wall-clock timestamps, guarded by synchronizing on
     * mSampleRing. mSampleHead is the next slot to write and mSampleCount saturates at the ring
     * size.
     */
    private final StackTraceElement[][] mSampleRing = new StackTraceElement[SAMPLE_RING_SIZE][];
    private final long[] mSampleTimestamps = new long[SAMPLE_RING_SIZE];
    private int mSampleHead = 0;
    private int mSampleCount = 0;

    /**
     * Seeds all three stamps so the first staleness is measured from construction, then posts the
     * first tick. The thread itself is not started here; start() must be called for run() to
     * execute.
     */
    public BugpunchAnrWatchdog(int timeoutMs, String crashDir) {
        super("BugpunchANR");
        // Daemon, so the watchdog never keeps the process alive on its own.
        setDaemon(true);
        mTimeoutMs = timeoutMs;
        mCrashDir = crashDir;
        mLastTickMs = System.currentTimeMillis();
        mLastTickUptimeMs = SystemClock.uptimeMillis();
        mLastTickRealtimeMs = SystemClock.elapsedRealtime();
        // Start the main-thread tick — self-reschedules on the main Looper.
        mMainHandler.post(mTickRunnable);
    }

    /**
     * Scans the tail (last 64 KB) of the log buffer for known GPU-fault
     * markers. Any failure while reading counts as "no fault".
     */
    private boolean recentGpuFaultInLog() {
        String tail;
        try {
            // Reads at most the last 65536 units of log text; a throw from the reader is treated
            // the same as finding no marker.
            tail = BugpunchLogReader.snapshotTailText(65536);
        } catch (Throwable t) {
            return false;
        }
        if (tail == null || tail.isEmpty()) return false;
        // Lower-casing with Locale.ROOT makes every marker match case-insensitively regardless of
        // the device locale.
        String lc = tail.toLowerCase(Locale.ROOT);
        if (lc.indexOf("vk_error_device_lost") >= 0) return true;
        if (lc.indexOf("vk_error_out_of_device_memory") >= 0) return true;
        if (lc.indexOf("vk_error_out_of_host_memory") >= 0) return true;
        if (lc.indexOf("gpu hang") >= 0 || lc.indexOf("gpu hung") >= 0) return true;
        if (lc.indexOf("gpu fault") >= 0 || lc.indexOf("gpu reset") >= 0) return true;
        if (lc.indexOf("opengl native plug-in error") >= 0
            || lc.indexOf("opengl native plugin error") >= 0) return true;
        if (lc.indexOf("gl_out_of_memory") >= 0) return true;
        if (lc.indexOf("dxgi_error_device_removed") >= 0) return true;
        if (lc.indexOf("dxgi_error_device_hung") >= 0) return true;
        // The two words need not be adjacent: a tail containing "command buffer" anywhere and
        // "failed" anywhere else also matches.
        if (lc.indexOf("command buffer") >= 0
            && (lc.indexOf("abort") >= 0 || lc.indexOf("failed") >= 0)) return true;
        if (lc.indexOf("ioaf code") >= 0) return true;

        return false;
    }

    @Override
    public void run() {
        // Resolved once; the main thread's stack is sampled through this reference on every stale
        // poll.
        Thread mainThread = Looper.getMainLooper().getThread();
        long lastCheckUptime = SystemClock.uptimeMillis();
        // For example, a 5000 ms timeout gives a 2500 ms check interval, while a 150 ms timeout is
        // floored to 100 ms.
        long checkIntervalMs = Math.max(100, mTimeoutMs / 2);
        // Set after a background sleep so the next foreground iteration
        // re-baselines the tick timestamps and restarts the tick chain.
        boolean wasBackground = false;

        while (mRunning) {
            // A backgrounded app's main Looper can't process the tick, which
            // would look like an ANR — back off until foreground returns.
            if (!BugpunchAppLifecycle.getInstance().isForeground()) {
                // Rebaselined on every background sleep, so time spent in the background is never
                // counted once the app returns.
                resetTickBaseline();
                try {
                    Thread.sleep(BACKGROUND_SLEEP_MS);
                } catch (InterruptedException e) {
                    // Only an interrupt from shutdown() ends the loop; any other interrupt just
                    // resumes polling.
                    if (!mRunning) break;
                }
                wasBackground = true;
                continue;
            }
            if (wasBackground) {
                wasBackground = false;
                // Removing before posting leaves one pending tick, which restarts the 1000 ms
                // foreground cadence immediately instead of waiting out a 5000 ms background
                // delay.
                resetTickBaseline();
                // Restart the main-thread tick chain.
                mMainHandler.removeCallbacks(mTickRunnable);
                mMainHandler.post(mTickRunnable);
            }

            // Poll quickly once the tick is already stale so stack samples
            // land close to the ANR trigger.
            long staleMs = SystemClock.uptimeMillis() - mLastTickUptimeMs;
            try {
                // Sleeps 100 ms once the tick is at least 1000 ms stale, otherwise the smaller of
                // the check interval and 500 ms; with a 5000 ms timeout a healthy poll sleeps 500
                // ms.
                Thread.sleep(staleMs >= SAMPLE_TICK_INTERVAL_MS
                        ? SAMPLE_INTERVAL_MS
                        : Math.min(checkIntervalMs, 500));
            } catch (InterruptedException e) {
                if (!mRunning) break;
                // An interrupted sleep skips sampling and the check for this pass.
                continue;
            }
            long now = SystemClock.uptimeMillis();
            long staleness = now - mLastTickUptimeMs;

            // Only sample the main thread's stack when the tick is genuinely
            // stale — healthy polls skip the Thread.getStackTrace() call entirely.
            if (staleness >= SAMPLE_TRIGGER_MS) {
                try {
                    StackTraceElement[] stack = mainThread.getStackTrace();
                    long sampleTs = System.currentTimeMillis();
                    synchronized (mSampleRing) {
                        // Stores the sample at the head and advances the head modulo 50; once the
                        // count reaches 50, each new sample overwrites the oldest.
                        mSampleRing[mSampleHead] = stack;
                        mSampleTimestamps[mSampleHead] = sampleTs;
                        mSampleHead = (mSampleHead + 1) % SAMPLE_RING_SIZE;
                        if (mSampleCount < SAMPLE_RING_SIZE) mSampleCount++;
                    }
                } catch (Throwable ignored) {}
            } else if (mSampleCount > 0) {
                // Tick is fresh again — drop samples from a stall that recovered
                // so they don't mix with the next real ANR's samples.
                synchronized (mSampleRing) {
                    // Emptying the ring discards samples from a stall that recovered; stale slot
                    // contents stay but are no longer counted.
                    mSampleCount = 0;
                    mSampleHead = 0;
                }
            }

            // Classification runs at most once per check interval, while polling and sampling run
            // every pass.
            if (now - lastCheckUptime >= checkIntervalMs) {
                if (BugpunchCrashHandler.isCrashing()) {
                    // While a crash is being handled, the tick is treated as fresh, which
                    // suppresses both the GPU hang and ANR checks for this interval.
                    mLastTickUptimeMs = now;
                } else {
                    // A zero frame stamp skips the GPU check entirely; otherwise it is compared
                    // against uptime.
                    long lastFrameMs = BugpunchRuntime.getLastFrameUptimeMs();
                    gpuCheck:
                    {
                        // GPU hang = no frame for a while, main thread still
                        // ticking, and a GPU fault marker in the log.
                        if (lastFrameMs != 0L && BugpunchAppLifecycle.getInstance().isForeground()) {
                            // Clamped to zero when the frame stamp is not behind now, so a newer
                            // frame never yields a negative gap.
                            long sinceFrameMs = now > lastFrameMs ? now - lastFrameMs : 0L;
                            if (sinceFrameMs > RENDER_FREEZE_MS
                                && now - mLastGpuHangFiredUptimeMs >= RENDER_FREEZE_COOLDOWN_MS) {
                                // The main thread must still be live. With no frame for 7000 ms
                                // and staleness of 800 ms this path is taken; with staleness of
                                // 4000 ms it falls through to the ANR check.
                                if (staleness <= RECHECK_DELAY_MS) {
                                    // Log scraping is throttled to once per freeze window.
                                    boolean gpuFaultInLog = false;
                                    // Between scrapes gpuFaultInLog stays false, so a freeze seen
                                    // inside the throttle window produces no report on that pass.
                                    if (now - mLastGpuScrapeUptimeMs >= RENDER_FREEZE_MS) {
                                        mLastGpuScrapeUptimeMs = now;
                                        gpuFaultInLog = recentGpuFaultInLog();
                                    }
                                    if (gpuFaultInLog) {
                                        BugpunchLog.e(TAG, "GPU hang confirmed! No frame for " + sinceFrameMs + "ms, main thread ticking, GPU fault in log");
                                        mLastGpuHangFiredUptimeMs = now;
                                        writeGpuHangReport(sinceFrameMs);
                                    }
                                    // Refreshing the tick and breaking out skips the ANR check for
                                    // this interval whether or not a GPU hang was reported.
                                    mLastTickUptimeMs = now;
                                    break gpuCheck;
                                }
                                BugpunchLog.w(TAG, "Render freeze for " + sinceFrameMs + "ms but main thread tick also stale (" + staleness + "ms) \u2014 main-thread stall, classifying as ANR not GPU hang");
                                // Fall through to the ANR check below.
                            }
                        }

                        if (staleness > mTimeoutMs) {
                            // An app that left the foreground has all three stamps rebaselined
                            // instead of being reported.
                            if (!BugpunchAppLifecycle.getInstance().isForeground()) {
                                mLastTickUptimeMs = now;
                                mLastTickRealtimeMs = SystemClock.elapsedRealtime();
                                mLastTickMs = System.currentTimeMillis();
                            } else if (now - mLastAnrFiredUptimeMs >= COOLDOWN_MS) {
                                // Capture the stall start, then wait the confirmation
                                // window on this watchdog thread.
                                long stallStartTicks = mLastTickUptimeMs;
                                long stallStartWallTicks = mLastTickMs;
                                long stallStartRealtimeTicks = mLastTickRealtimeMs;
                                try {
                                    // This blocking wait, and the report writing after it, pause
                                    // polling and sampling on this thread.
                                    Thread.sleep(RECHECK_DELAY_MS);
                                } catch (InterruptedException e) {
                                    if (!mRunning) break;
                                }
                                // Backgrounded during the wait: rebaseline and report nothing.
                                if (!BugpunchAppLifecycle.getInstance().isForeground()) {
                                    mLastTickUptimeMs = SystemClock.uptimeMillis();
                                    mLastTickRealtimeMs = SystemClock.elapsedRealtime();
                                    mLastTickMs = System.currentTimeMillis();
                                } else {
                                    // The tick advanced during the wait: the stall recovered.
                                    boolean transientStall = mLastTickUptimeMs > stallStartTicks;
                                    long nowWall = System.currentTimeMillis();
                                    long nowRealtime = SystemClock.elapsedRealtime();
                                    long nowUptime = SystemClock.uptimeMillis();
                                    long uptimeElapsedMs = nowUptime - stallStartTicks;
                                    // Time the device spent suspended (realtime advances, uptime doesn't).
                                    long suspendedMs = Math.max(0L, nowRealtime - stallStartRealtimeTicks - uptimeElapsedMs);
                                    long wallElapsedMs = nowWall - stallStartWallTicks;
                                    BugpunchLog.e(TAG, "ANR detected! Main thread unresponsive for " + uptimeElapsedMs + "ms uptime (" + suspendedMs + "ms suspended, " + (transientStall ? "transient" : "persistent") + ")");
                                    // The cooldown runs from the moment of reporting, so further
                                    // stalls within 60 s of it are not reported.
                                    mLastAnrFiredUptimeMs = nowUptime;
                                    // The report is written synchronously on this thread,
                                    // including a 500 ms pause between screenshots.
                                    writeAnrReport(uptimeElapsedMs, wallElapsedMs, suspendedMs, transientStall);
                                    // Reset tick state so we don't immediately re-fire.
                                    mLastTickUptimeMs = nowUptime;
                                    mLastTickRealtimeMs = nowRealtime;
                                    mLastTickMs = nowWall;
                                }
                            }
                        }
                    }
                }
                // Updated whether or not any branch above fired, which spaces the next
                // classification one interval later.
                lastCheckUptime = now;
            }
        }
    }

    /** Reset the tick timestamps to "now". */
    public void tick() {
        // Lets callers mark the main thread as alive directly; it writes the same three stamps as
        // the tick runnable.
        mLastTickMs = System.currentTimeMillis();
        mLastTickUptimeMs = SystemClock.uptimeMillis();
        mLastTickRealtimeMs = SystemClock.elapsedRealtime();
    }

    /** Reset the tick timestamps so a backgrounded app isn't reported for
     *  missed foreground ticks. */
    private void resetTickBaseline() {
        // Sets the same three stamps as tick(); used internally around background periods and
        // after returning to the foreground.
        mLastTickMs = System.currentTimeMillis();
        mLastTickUptimeMs = SystemClock.uptimeMillis();
        mLastTickRealtimeMs = SystemClock.elapsedRealtime();
    }

    public void shutdown() {
        mRunning = false;
        // Drop the pending tick — the chain self-reschedules, so without this
        // it would keep posting after the runtime stops.
        mMainHandler.removeCallbacks(mTickRunnable);
        // Wakes any sleep in run() so the loop observes mRunning being false and exits.
        interrupt();
    }

    /** Write an ANR report to the crashes directory. */
    private void writeAnrReport(long uptimeElapsedMs, long wallElapsedMs, long suspendedMs, boolean transientStall) {
        try {
            // Used for the report's timestamp line and the names of the video and log files; the
            // .crash file name takes a later clock reading.
            long ts = System.currentTimeMillis();

            // Capture 2 screenshots
            java.util.List<String> screenshotPaths = new java.util.ArrayList<>();
            java.util.List<Long> screenshotTimestamps = new java.util.ArrayList<>();
            // Two screenshots 500 ms apart; only files that exist and are non-empty are kept, so
            // the indices below count successful captures only.
            for (int i = 0; i < 2; i++) {
                if (i > 0) { try { Thread.sleep(500); } catch (InterruptedException ignored) {} }
                long ssTs = System.currentTimeMillis();
                String path = mCrashDir + "/anr_" + ssTs + "_after" + i + ".jpg";
                BugpunchScreenshot.captureSync(path, 75);
                File f = new File(path);
                if (f.exists() && f.length() > 0) {
                    screenshotPaths.add(path);
                    screenshotTimestamps.add(ssTs);
                }
            }

            // Capture main thread stack
            StackTraceElement[] stack = Looper.getMainLooper().getThread().getStackTrace();

            StringBuilder sb = new StringBuilder();
            sb.append("BUGPUNCH_CRASH_V1\n");
            sb.append("type:ANR\n");
            sb.append("timestamp:").append(ts).append('\n');
            sb.append("uptime_sec:").append(BugpunchRuntime.uptimeSec()).append('\n');
            // elapsed_ms and wall_elapsed_ms carry the same wall-clock value.
            sb.append("elapsed_ms:").append(wallElapsedMs).append('\n');
            sb.append("uptime_elapsed_ms:").append(uptimeElapsedMs).append('\n');
            sb.append("wall_elapsed_ms:").append(wallElapsedMs).append('\n');
            sb.append("suspended_ms:").append(suspendedMs).append('\n');
            sb.append("transient_stall:").append(transientStall).append('\n');
            sb.append("foreground:").append(BugpunchAppLifecycle.getInstance().isForeground()).append('\n');
            sb.append("anr_timeout_ms:").append(mTimeoutMs).append('\n');
            sb.append("thread:main\n");

            // App metadata
            BugpunchCrashHandler.appendMetadataLine(sb, "app_version", "appVersion");
            BugpunchCrashHandler.appendMetadataLine(sb, "bundle_id", "bundleId");
            BugpunchCrashHandler.appendMetadataLine(sb, "unity_version", "unityVersion");
            BugpunchCrashHandler.appendMetadataLine(sb, "device_model", "deviceModel");
            BugpunchCrashHandler.appendMetadataLine(sb, "os_version", "osVersion");
            BugpunchCrashHandler.appendMetadataLine(sb, "gpu", "gpu");

            // Session correlation
            String sid = BugpunchRuntime.getRootSessionId();
            if (sid != null && !sid.isEmpty()) {
                sb.append("session_id:").append(sid).append('\n');
                sb.append("root_session_id:").append(sid).append('\n');
            }

            // Screenshot paths
            if (!screenshotPaths.isEmpty()) {
                // The first successful screenshot is also exposed under the plain screenshot key.
                sb.append("screenshot:").append(screenshotPaths.get(0)).append('\n');
            }
            for (int i = 0; i < screenshotPaths.size(); i++) {
                sb.append("anr_screenshot_").append(i).append(':').append(screenshotPaths.get(i)).append('\n');
                sb.append("anr_screenshot_ts_").append(i).append(':').append(screenshotTimestamps.get(i)).append('\n');
            }
            sb.append("screenshot_count:").append(screenshotPaths.size()).append('\n');

            // Video ring buffer snapshot
            try {
                Context vctx = BugpunchCrashHandler.sAnrAppContext;
                if (vctx != null) {
                    String videoFileName = mCrashDir + "/anr_" + ts + "_video.dat";
                    // The video line is written only when the snapshot call reports success.
                    if (BugpunchCrashHandler.snapshotVideoRingTo(vctx, videoFileName)) {
                        sb.append("video:").append(videoFileName).append('\n');
                    }
                }
            } catch (Throwable t) {
                BugpunchLog.w(TAG, "ANR video snapshot failed", t);
            }

            // Log snapshot
            try {
                String snapshot = BugpunchLogReader.snapshotText();
                if (snapshot != null && !snapshot.isEmpty()) {
                    String logsFileName = mCrashDir + "/anr_" + ts + "_logs.log";
                    // The full log snapshot goes into a separate file and the report only
                    // references its path.
                    try (Writer lw = new FileWriter(logsFileName)) {  // NOSONAR
                        lw.write(snapshot);
                    }
                    sb.append("logs:").append(logsFileName).append('\n');
                }
            } catch (Throwable t) {
                BugpunchLog.w(TAG, "ANR log snapshot failed", t);
            }

            sb.append("---STACK---\n");
            for (StackTraceElement e : stack) {
                // Frames are written as Class.method(File:line), unlike the sample and thread
                // sections, which use StackTraceElement.toString().
                sb.append(e.getClassName()).append('.').append(e.getMethodName())
                  .append('(').append(e.getFileName()).append(':').append(e.getLineNumber()).append(")\n");
            }
            sb.append("---END---\n");

            // Main-thread stacks sampled while the tick was stale, oldest first.
            synchronized (mSampleRing) {
                if (mSampleCount > 0) {
                    sb.append("---STACK_SAMPLES---\n");
                    sb.append("sample_count:").append(mSampleCount).append('\n');
                    // Finds the oldest sample; with head 3 and count 5, start is (3 - 5 + 50) % 50
                    // = 48, giving slots 48, 49, 0, 1, 2.
                    int start = (mSampleHead - mSampleCount + SAMPLE_RING_SIZE) % SAMPLE_RING_SIZE;
                    for (int i = 0; i < mSampleCount; i++) {
                        int idx = (start + i) % SAMPLE_RING_SIZE;
                        sb.append("sample_ts:").append(mSampleTimestamps[idx]).append('\n');
                        StackTraceElement[] sample = mSampleRing[idx];
                        // Guards against a slot that holds no stack array.
                        if (sample != null) {
                            for (StackTraceElement e : sample) {
                                sb.append("  ").append(e.toString()).append('\n');
                            }
                        }
                        sb.append('\n');
                    }
                    sb.append("---END_STACK_SAMPLES---\n");
                }
            }

            sb.append("---ALL_THREADS---\n");
            // Dumps every live thread with its name, id and state, followed by its frames.
            Map<Thread, StackTraceElement[]> allStacks = Thread.getAllStackTraces();
            for (Map.Entry<Thread, StackTraceElement[]> entry : allStacks.entrySet()) {
                Thread t = entry.getKey();
                sb.append("thread:").append(t.getName()).append(" id=").append(t.getId())
                  .append(" state=").append(t.getState()).append('\n');
                for (StackTraceElement e : entry.getValue()) {
                    sb.append("  ").append(e.toString()).append('\n');
                }
                sb.append('\n');
            }
            sb.append("---END_ALL_THREADS---\n");
            Context dctx = BugpunchCrashHandler.sAnrAppContext;
            BugpunchAnrDiagnostics.appendPowerState(sb, dctx);
            BugpunchAnrDiagnostics.appendMemoryState(sb, dctx);
            BugpunchAnrDiagnostics.appendForegroundState(sb, dctx);
            BugpunchAnrDiagnostics.appendLooperQueue(sb);
            BugpunchAnrDiagnostics.appendPerThreadCpu(sb);
            BugpunchAnrDiagnostics.appendBinderTransactions(sb);
            // Held while passing the ring's timestamps, head and count so the summary sees a
            // consistent snapshot.
            synchronized (mSampleRing) {
                BugpunchAnrDiagnostics.appendSampleTimingSummary(sb, mSampleTimestamps, mSampleHead, mSampleCount,
                        SAMPLE_RING_SIZE, SAMPLE_INTERVAL_MS);
            }

            // A new wall-clock reading names the .crash file, separate from the ts used for
            // companion files.
            String fname = "anr_" + System.currentTimeMillis() + ".crash";
            File f = new File(mCrashDir, fname);
            try (Writer w = new FileWriter(f)) {  // NOSONAR
                w.write(sb.toString());
            }
            BugpunchLog.i(TAG, "ANR report written: " + f.getAbsolutePath() + " (" + screenshotPaths.size() + " screenshots)");
        } catch (Exception e) {
            BugpunchLog.e(TAG, "Failed to write ANR report", e);
        }
    }

    /** Write a GPU hang report. No frame was rendered for gapMs while the main thread kept ticking. */
    private void writeGpuHangReport(long gapMs) {
        try {
            long ts = System.currentTimeMillis();

            // Capture 2 screenshots (frozen screen)
            java.util.List<String> screenshotPaths = new java.util.ArrayList<>();
            java.util.List<Long> screenshotTimestamps = new java.util.ArrayList<>();
            for (int i = 0; i < 2; i++) {
                if (i > 0) { try { Thread.sleep(500); } catch (InterruptedException ignored) {} }
                long ssTs = System.currentTimeMillis();
                // Same capture scheme as the ANR report, with a gpu_ file prefix.
                String path = mCrashDir + "/gpu_" + ssTs + "_after" + i + ".jpg";
                BugpunchScreenshot.captureSync(path, 75);
                File f = new File(path);
                if (f.exists() && f.length() > 0) {
                    screenshotPaths.add(path);
                    screenshotTimestamps.add(ssTs);
                }
            }

            // Capture main thread stack
            Thread mainThread = Looper.getMainLooper().getThread();
            StackTraceElement[] stack = mainThread.getStackTrace();

            StringBuilder sb = new StringBuilder();
            sb.append("BUGPUNCH_CRASH_V1\n");
            sb.append("type:GPU_HANG\n");
            sb.append("timestamp:").append(ts).append('\n');
            sb.append("uptime_sec:").append(BugpunchRuntime.uptimeSec()).append('\n');
            // elapsed_ms and render_freeze_ms both carry the frame gap, not the tick staleness.
            sb.append("elapsed_ms:").append(gapMs).append('\n');
            sb.append("render_freeze_ms:").append(gapMs).append('\n');
            sb.append("render_freeze_threshold_ms:").append(RENDER_FREEZE_MS).append('\n');
            sb.append("subtype:gpu_hang\n");
            sb.append("thread:main\n");

            // App metadata
            BugpunchCrashHandler.appendMetadataLine(sb, "app_version", "appVersion");
            BugpunchCrashHandler.appendMetadataLine(sb, "bundle_id", "bundleId");
            BugpunchCrashHandler.appendMetadataLine(sb, "unity_version", "unityVersion");
            BugpunchCrashHandler.appendMetadataLine(sb, "device_model", "deviceModel");
            BugpunchCrashHandler.appendMetadataLine(sb, "os_version", "osVersion");
            BugpunchCrashHandler.appendMetadataLine(sb, "gpu", "gpu");

            // Session correlation
            String sid = BugpunchRuntime.getRootSessionId();
            if (sid != null && !sid.isEmpty()) {
                sb.append("session_id:").append(sid).append('\n');
                sb.append("root_session_id:").append(sid).append('\n');
            }

            // Screenshot paths
            if (!screenshotPaths.isEmpty()) {
                sb.append("screenshot:").append(screenshotPaths.get(0)).append('\n');
            }
            for (int i = 0; i < screenshotPaths.size(); i++) {
                // The same anr_screenshot_ keys as ANR reports are used, so both report types
                // expose screenshots under identical names.
                sb.append("anr_screenshot_").append(i).append(':').append(screenshotPaths.get(i)).append('\n');
                sb.append("anr_screenshot_ts_").append(i).append(':').append(screenshotTimestamps.get(i)).append('\n');
            }
            sb.append("screenshot_count:").append(screenshotPaths.size()).append('\n');

            // Video ring buffer snapshot; the `video:` line is omitted when
            // no snapshot was written.
            try {
                Context vctx = BugpunchCrashHandler.sAnrAppContext;
                if (vctx != null) {
                    String videoFileName = mCrashDir + "/gpu_" + ts + "_video.dat";
                    if (BugpunchCrashHandler.snapshotVideoRingTo(vctx, videoFileName)) {
                        sb.append("video:").append(videoFileName).append('\n');
                    }
                }
            } catch (Throwable t) {
                BugpunchLog.w(TAG, "GPU hang video snapshot failed", t);
            }

            // Log snapshot
            try {
                String snapshot = BugpunchLogReader.snapshotText();
                if (snapshot != null && !snapshot.isEmpty()) {
                    String logsFileName = mCrashDir + "/gpu_" + ts + "_logs.log";
                    try (Writer lw = new FileWriter(logsFileName)) {  // NOSONAR
                        lw.write(snapshot);
                    }
                    sb.append("logs:").append(logsFileName).append('\n');
                }
            } catch (Throwable t) {
                BugpunchLog.w(TAG, "GPU hang log snapshot failed", t);
            }

            // Main-thread stack in the same Class.method(File:line) form as the ANR report.
            sb.append("---STACK---\n");
            for (StackTraceElement e : stack) {
                sb.append(e.getClassName()).append('.').append(e.getMethodName())
                  .append('(').append(e.getFileName()).append(':').append(e.getLineNumber()).append(")\n");
            }
            sb.append("---END---\n");

            // Other threads — the main thread may be waiting on work
            // paired with another thread.
            sb.append("---ALL_THREADS---\n");
            Map<Thread, StackTraceElement[]> allStacks = Thread.getAllStackTraces();
            for (Map.Entry<Thread, StackTraceElement[]> entry : allStacks.entrySet()) {
                Thread t = entry.getKey();
                sb.append("thread:").append(t.getName()).append(" id=").append(t.getId())
                  .append(" state=").append(t.getState()).append('\n');
                for (StackTraceElement e : entry.getValue()) {
                    sb.append("  ").append(e.toString()).append('\n');
                }
                sb.append('\n');
            }
            sb.append("---END_ALL_THREADS---\n");
            // Only power, memory and foreground diagnostics are added here; looper queue,
            // per-thread CPU, binder and stack-sample sections appear only in ANR reports.
            Context dctx = BugpunchCrashHandler.sAnrAppContext;
            BugpunchAnrDiagnostics.appendPowerState(sb, dctx);
            BugpunchAnrDiagnostics.appendMemoryState(sb, dctx);
            BugpunchAnrDiagnostics.appendForegroundState(sb, dctx);

            String fname = "gpu_" + System.currentTimeMillis() + ".crash";
            File f = new File(mCrashDir, fname);
            try (Writer w = new FileWriter(f)) {  // NOSONAR
                w.write(sb.toString());
            }
            BugpunchLog.i(TAG, "GPU hang report written: " + f.getAbsolutePath() + " (frozen " + gapMs + "ms, " + screenshotPaths.size() + " screenshots)");

            // Upload immediately.
            Context drainCtx = BugpunchCrashHandler.sAnrAppContext;
            // The report file is written either way; an immediate drain happens only when an app
            // context is available.
            if (drainCtx != null) {
                BugpunchCrashDrain.drainNow(drainCtx);
            }
        } catch (Exception e) {
            BugpunchLog.e(TAG, "Failed to write GPU hang report", e);
        }
    }
}
