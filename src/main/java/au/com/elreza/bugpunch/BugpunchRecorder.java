package au.com.elreza.bugpunch;

import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Rolling video recorder driven by GPU capture (no MediaProjection).
 *
 * Owns:
 *   - The native in-process video ring (BugpunchCrashHandler video* calls)
 *   - The BugpunchFpsGovernor hooks (capture re-pace + encoder bitrate)
 *   - The BugpunchMemoryGovernor hooks (pause under memory pressure)
 *
 * {@code dump(...)} finalizes the ring and remuxes it into an MP4 at the
 * requested path.
 *
 * pauseRing / resumeRing keep a refcount of pause reasons; while any reason
 * is active the native ring is paused and Unity is told to stop submitting
 * frames. The mRunning volatile flag protects against double-start.
 */
public class BugpunchRecorder {
    private static final String TAG = "[Bugpunch.Recorder]";

    /** Short-edge tier the GPU encoder dimensions are clamped into. */
    private static final int MAX_SHORT_EDGE = 720;
    private static final int MIN_SHORT_EDGE = 480;
    /** Range the capture window is clamped into when sizing the ring. */
    private static final int VIDEO_WINDOW_MIN_SEC = 30;
    private static final int VIDEO_WINDOW_MAX_SEC = 90;
    /** Over-provision factor for the ring regions relative to the raw
     *  window bitrate. */
    private static final double VIDEO_RING_HEADROOM = 1.5;

    /** AAC audio bitrate the audio ring region is sized for. */
    private static final int AUDIO_AAC_BITRATE = 128_000;

    /** Audio sample rate the audio index is sized for (1024 samples per AAC
     *  frame). */
    private static final int AUDIO_SAMPLE_RATE_NOMINAL = 48_000;

    private static BugpunchRecorder sInstance;

    private Context mAppContext;

    private volatile boolean mRunning;
    private volatile boolean mGpuMode;
    // Ring file backing the in-process video ring (set in startVideoRing, nulled
    // after close).
    private volatile String mVideoRingPath;
    /** True after the video ring opened. */
    private volatile boolean mVideoRingActive;
    /** True when video ring init failed because the device is out of disk —
     *  lets startGpu report disk_full instead of a generic init error. */
    private volatile boolean mVideoRingDiskFull;
    /** Capture window requested for this session, in seconds. */
    private int mWindowSeconds;
    /** Session capture config. */
    private int mWidth;
    private int mHeight;
    private int mBitrate;
    private int mFps;
    /** Encoder bitrate after the BugpunchFpsGovernor's most recent
     *  bitrate scale. */
    private int mEffectiveBitrate;
    /** Capture fps last sent to Unity (init: initial fps). The governor
     *  listener messages Unity only when the rate actually changed. */
    private volatile int mLastPaceFps;

    private BugpunchFpsGovernor.Listener mGovListener;
    private BugpunchMemoryGovernor.Listener mMemListener;

    /**
     * Refcount of active ring-pause reasons. While it is above zero the
     * native ring is paused and Unity is told to stop submitting frames.
     */
    private final AtomicInteger mPauseCount = new AtomicInteger(0);

    /** System.nanoTime() at the most recent 0→1 pause transition, 0 while not paused. */
    private volatile long mPauseStartNanos;

    /** System.nanoTime() at which the most recent successful dump() call finished. */
    private volatile long mLastDumpEndNanos;
    /** Start of the window the most recent dump covered (end minus the window). */
    private volatile long mLastDumpStartNanos;
    /** True while the memory governor has paused recording. Composes with the
     *  other pause reasons through the pause refcount. */
    private boolean mPausedForMemory;

    private volatile boolean mAudioActive;

    public static synchronized BugpunchRecorder getInstance() {
        if (sInstance == null) sInstance = new BugpunchRecorder();
        return sInstance;
    }

    public boolean isRunning() { return mRunning; }
    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }

    /** System.nanoTime() at which the most recent dump() call finished, or 0 if
     *  no dump has completed yet. */
    public long getLastDumpEndNanos() { return mLastDumpEndNanos; }
    /** Start of the window the most recent dump covered. 0 when no dump has
     *  completed. */
    public long getLastDumpStartNanos() { return mLastDumpStartNanos; }

    /** Stores the session capture config (resolution / bitrate / fps /
     *  window). */
    public void configure(int width, int height, int bitrate, int fps, int windowSeconds) {
        mWidth = width;
        mHeight = height;
        mBitrate = bitrate;
        mFps = fps;
        mWindowSeconds = windowSeconds;
    }

    /**
     * Start GPU capture (no MediaProjection). Already-running is a no-op
     * success. Returns false when the video ring could not be opened.
     */
    public synchronized boolean startGpu(Context ctx, int width, int height,
                                          int bitrateBps, int frameRate,
                                          int ringWindowSeconds) {
        if (mRunning) {
            BugpunchLog.w(TAG, "startGpu: already running");
            return true;
        }
        try {
            mAppContext = ctx.getApplicationContext();
            mWidth = width;
            mHeight = height;
            mBitrate = bitrateBps;
            // Zero or negative fps falls back to 24, and a zero or negative window falls back to
            // 90 s, before anything is sized from them.
            mFps = frameRate > 0 ? frameRate : 24;
            mWindowSeconds = ringWindowSeconds > 0 ? ringWindowSeconds : 90;
            mGpuMode = true;

            BugpunchFpsGovernor.getInstance().start(mAppContext, mFps);

            // Clamp to the short-edge tier [480..720], preserving the aspect
            // ratio; the bitrate stays as sized.
            int[] clamped = clampToTier(mWidth, mHeight);
            if (clamped[0] != mWidth || clamped[1] != mHeight) {
                BugpunchLog.i(TAG, "GPU encoder dims clamped to tier: " + mWidth + "x" + mHeight
                        + " → " + clamped[0] + "x" + clamped[1]);
                mWidth = clamped[0];
                mHeight = clamped[1];
            }
            // The 100_000 bps floor keeps a small governor scale from starving the encoder; the
            // listener below applies the same floor.
            mEffectiveBitrate = Math.max(100_000, (int) (mBitrate
                    * BugpunchFpsGovernor.getInstance().getCurrentBitrateScale()));

            // Audio starts before the ring opens because its result decides whether the ring
            // reserves an audio region.
            mAudioActive = BugpunchCrashHandler.audioStart();

            mRunning = true;
            BugpunchRuntime.setInstrumentation("record", true);
            BugpunchPerfMonitor.timelineStart();

            // Pass mAudioActive so the ring is sized for video-only vs video+audio.
            startVideoRing(ctx, mAudioActive);
            if (!mVideoRingActive) {
                // No video ring means a session with zero footage — fail
                // rather than run without video.
                BugpunchLog.e(TAG, "startGpu: video ring init failed"
                        + (mVideoRingDiskFull ? " (disk full)" : ""));
                if (mVideoRingDiskFull) {
                    BugpunchRuntime.setVideoStatus("disk_full",
                            "Device storage full — video ring could not be allocated");
                } else {
                    BugpunchRuntime.setVideoStatus("init_error",
                            "GPU recorder ring init failed");
                }
                teardown();
                return false;
            }
            BugpunchRuntime.setVideoStatus(null, null);

            String info = mWidth + "," + mHeight + "," + mFps + "," + mEffectiveBitrate;
            BugpunchRuntime.sendUnityMessage("OnGpuCaptureStart", info);

            // A pause requested before the start is applied now.
            if (mPauseCount.get() > 0) applyRingPause(true);

            // Governor listener: re-pace Unity's capture when the fps changes
            // and push the scaled encoder bitrate when it changes.
            mLastPaceFps = mFps;
            // mLastPaceFps is seeded with the start rate just above, so a callback at that rate
            // sends nothing to Unity.
            mGovListener = new BugpunchFpsGovernor.Listener() {
                @Override public void onFpsChange(int newFps, String reason) {
                    if (newFps <= 0 || newFps == mLastPaceFps) return;
                    mLastPaceFps = newFps;
                    BugpunchRuntime.sendUnityMessage("OnGpuCapturePace",
                            Integer.toString(newFps));
                    BugpunchLog.i(TAG, "capture re-paced \u2192 " + newFps + "fps (" + reason + ")");
                }
                @Override public void onBitrateScale(float scale, String reason) {
                    int newBitrate = Math.max(100_000, (int) (mBitrate * scale));
                    // Compared after the floor, so scale changes that all land on 100_000 bps send
                    // no encoder update.
                    if (newBitrate == mEffectiveBitrate) return;
                    mEffectiveBitrate = newBitrate;
                    BugpunchCrashHandler.gpuSetVideoBitrate(newBitrate);
                    BugpunchLog.i(TAG, "encoder bitrate → " + newBitrate + "bps (" + reason + ")");
                }
            };
            BugpunchFpsGovernor.getInstance().addListener(mGovListener);

            mMemListener = (level, reason) -> applyMemoryPressure(level);
            BugpunchMemoryGovernor.addListener(mMemListener);
            // The current level is applied at once, so a start under existing memory pressure
            // pauses immediately.
            applyMemoryPressure(BugpunchMemoryGovernor.getLevel());

            BugpunchLog.i(TAG, "GPU recording started " + mWidth + "x" + mHeight
                    + " @" + mFps + "fps br=" + mEffectiveBitrate
                    + " window=" + mWindowSeconds + "s (no MediaProjection)");
            return true;
        } catch (Throwable t) {
            BugpunchLog.e(TAG, "startGpu failed", t);
            BugpunchRuntime.setVideoStatus("init_error",
                    "GPU recorder init failed: "
                            + (t.getMessage() != null ? t.getMessage()
                                    : t.getClass().getSimpleName()));
            teardown();
            return false;
        }
    }

    /**
     * Stops recording and tears down the ring, audio and governor hooks.
     * No-op when not running.
     */
    public synchronized void stop() {
        if (!mRunning) return;
        mRunning = false;
        if (mGpuMode) {
            mGpuMode = false;
            BugpunchRuntime.sendUnityMessage("OnGpuCaptureStop", "");
        }
        BugpunchRuntime.setInstrumentation("record", false);
        BugpunchPerfMonitor.timelineStop();
        teardown();
        mAppContext = null;
        BugpunchLog.i(TAG, "stopped");
    }

    // ----- ring pause -----

    /**
     * Increments the pause refcount; on the 0→1 transition, stamps the pause
     * start and pauses the native ring.
     */
    public void pauseRing() {
        // Only the first pause reason stamps the time and pauses the ring; later ones only raise
        // the count.
        if (mPauseCount.incrementAndGet() == 1) {
            mPauseStartNanos = System.nanoTime();
            BugpunchLog.i(TAG, "ring paused");
            applyRingPause(true);
        }
    }

    /**
     * Decrements the pause refcount; on the 1→0 transition, unpauses the
     * native ring. Underflow (more resumes than pauses) clamps to 0 — quiet,
     * no exception.
     */
    public void resumeRing() {
        // getAndUpdate returns the value before the update, so 1 means this call took the count to
        // 0. At 0 the count stays 0 and nothing is resumed, so extra resumes cannot unbalance
        // later pauses.
        int newCount = mPauseCount.getAndUpdate(n -> n > 0 ? n - 1 : 0);
        if (newCount == 1) {
            mPauseStartNanos = 0;
            BugpunchLog.i(TAG, "ring resumed");
            applyRingPause(false);
        }
    }

    /** True iff at least one pause reason is active. Cheap, lock-free. */
    public boolean isRingPaused() { return mPauseCount.get() > 0; }

    /** True while running with an open ring that holds a keyframe. */
    public boolean hasFootage() {
        return mRunning && mVideoRingActive && BugpunchCrashHandler.videoHasKeyframe();
    }

    /**
     * Finalizes the video ring and remuxes it into an MP4 at {@code outputPath}.
     * Returns false when there is no live ring, no keyframe yet, or the remux
     * or the move to {@code outputPath} fails.
     */
    public boolean dump(String outputPath) {
        if (mAppContext == null || !mVideoRingActive) {
            BugpunchLog.w(TAG, "dump: no live ring");
            return false;
        }
        // A ring without a keyframe cannot be remuxed.
        if (!BugpunchCrashHandler.videoHasKeyframe()) {
            BugpunchLog.w(TAG, "dump: ring has no keyframe yet — wait ~1s after start");
            return false;
        }
        // Warn when the newest encoded frame is more than 5s older than now
        // (or than the pause start): capture stalled and the clip ends early.
        {
            long newestNs = BugpunchCrashHandler.videoNewestPtsUs();
            if (newestNs > 0) {
                long pausedForNs = (isRingPaused() && mPauseStartNanos > 0)
                        ? mPauseStartNanos : System.nanoTime();
                // nanoTime / 1000 and the newest PTS are both in microseconds here, so the
                // comparison treats the PTS as on the System.nanoTime clock, and the second / 1000
                // gives ms. For example, now 20_000_000 µs and newest 14_000_000 µs gives 6000 ms,
                // which warns. While paused, the pause start replaces now, so time spent paused is
                // not counted as a stall.
                long stallMs = (pausedForNs / 1000L - newestNs) / 1000L;
                if (stallMs > 5_000) {
                    BugpunchLog.w(TAG, "dump: newest encoded frame is " + stallMs
                            + "ms old — capture STALLED mid-session; clip will end early");
                }
            }
        }
        try {
            // Finalize errors are ignored; the ring file check and the remux decide whether the
            // dump succeeds.
            BugpunchCrashHandler.videoFinalize();
        } catch (Throwable ignored) {
        }
        File ringFile = BugpunchCrashHandler.videoRingFile(mAppContext);
        if (ringFile == null || !ringFile.exists()) {
            BugpunchLog.w(TAG, "dump: ring file missing");
            return false;
        }
        File outFile = new File(outputPath);
        File outDir = outFile.getParentFile();
        if (outDir == null) {
            BugpunchLog.w(TAG, "dump: outputPath has no parent dir: " + outputPath);
            return false;
        }
        BugpunchVideoRingRemuxer.Result rr =
                BugpunchVideoRingRemuxer.remux(ringFile.getAbsolutePath(), outDir);
        if (rr.path == null) {
            BugpunchLog.w(TAG, "dump: remux failed: " + rr.reason);
            return false;
        }
        File remuxed = new File(rr.path);
        // The remuxer names its own file in outDir. When that differs from outputPath, any file
        // already there is replaced.
        if (!remuxed.getAbsolutePath().equals(outFile.getAbsolutePath())) {
            if (outFile.exists()) outFile.delete();
            if (!remuxed.renameTo(outFile)) {
                BugpunchLog.w(TAG, "dump: rename " + remuxed + " → " + outFile + " failed");
                return false;
            }
        }
        mLastDumpEndNanos = System.nanoTime();
        // Derived from the ring window (the configured window clamped to [30, 90] s), not from
        // frame times. A 30 s window is 30_000_000_000 ns, beyond int range, hence the long multiply.
        int ringWindowSec = Math.max(VIDEO_WINDOW_MIN_SEC, Math.min(VIDEO_WINDOW_MAX_SEC, mWindowSeconds));
        mLastDumpStartNanos = mLastDumpEndNanos - (long) ringWindowSec * 1_000_000_000L;
        BugpunchLog.i(TAG, "dump: " + outputPath + " (" + outFile.length() + " bytes)");
        return true;
    }

    // ----- memory governor -----

    /**
     * Pauses the ring while the memory level is 2 or higher and resumes it
     * once the level drops below. Only acts while running.
     */
    private synchronized void applyMemoryPressure(int level) {
        boolean shouldPause = level >= 2;
        // Acting only when shouldPause changes keeps this reason to a single increment of the
        // pause refcount.
        if (shouldPause == mPausedForMemory) return;
        // While stopped the flag is left as it is; startGpu applies the current level for a new
        // session.
        if (!mRunning) return;
        mPausedForMemory = shouldPause;
        if (shouldPause) {
            // Same gate as the other pause reasons: pauses the native ring and
            // tells Unity to stop submitting.
            pauseRing();
            BugpunchMemoryGovernor.noteShed(
                    "GPU video capture (recording paused)", 0f);
            BugpunchLog.i(TAG, "paused for memory pressure");
        } else {
            resumeRing();
            BugpunchLog.i(TAG, "resumed from memory pressure");
        }
    }

    // ----- video ring -----

    /** Scales (width, height) so the short edge lands in [480..720], keeping
     *  the aspect ratio and even dimensions. Non-positive input yields 720x720. */
    private static int[] clampToTier(int width, int height) {
        // Non-positive sizes give 720x720 instead of dividing by a zero short edge.
        if (width <= 0 || height <= 0) return new int[]{720, 720};
        int shortEdge = Math.min(width, height);
        int target = Math.max(MIN_SHORT_EDGE, Math.min(shortEdge, MAX_SHORT_EDGE));
        // When the short edge is already in range, sizes are only rounded down to even, e.g.
        // 601x481 becomes 600x480.
        if (target == shortEdge) return new int[]{width & ~1, height & ~1};
        // For example, 1920x1080: target 720, scale 0.667, giving 1280x720. 320x240: target 480,
        // scale 2, giving 640x480. Max(2, …) keeps a very thin input from rounding to 0.
        float scale = (float) target / shortEdge;
        return new int[]{
                Math.max(2, Math.round(width * scale)) & ~1,
                Math.max(2, Math.round(height * scale)) & ~1
        };
    }

    /** Open the in-process video ring. Best-effort: on any failure the ring
     *  stays inactive. With {@code withAudio} an audio region is sized in
     *  the same ring. */
    private void startVideoRing(Context ctx, boolean withAudio) {
        try {
            // The ring window is clamped to [30, 90] s, while mWindowSeconds keeps the requested
            // value. For example, 10 s sizes for 30 s and 120 s sizes for 90 s.
            int windowSeconds = Math.max(VIDEO_WINDOW_MIN_SEC, Math.min(VIDEO_WINDOW_MAX_SEC, mWindowSeconds));
            double secs = windowSeconds;

            // Sized from the configured mBitrate, not mEffectiveBitrate, and in double. For
            // example, 4_000_000 bps over 60 s: 4e6 × 60 / 8 × 1.5 = 45_000_000 bytes, inside the
            // [2 MiB, 128 MiB] clamp.
            long videoBytes = (long) (mBitrate * secs / 8.0 * VIDEO_RING_HEADROOM);
            videoBytes = Math.max(2 * 1024 * 1024, Math.min(128 * 1024 * 1024, videoBytes));
            // Three index slots per expected frame, at least 512. For example, 30 fps × 60 s × 3 =
            // 5400.
            int indexEntries = Math.max(512, mFps * windowSeconds * 3);
            long audioBytes;
            int audioEntries;
            if (withAudio) {
                // For example, 60 s: 60 × 128_000 / 8 × 1.5 = 1_440_000 bytes, within [256 KiB, 8
                // MiB].
                audioBytes = (long) (secs * AUDIO_AAC_BITRATE / 8.0 * VIDEO_RING_HEADROOM);
                audioBytes = Math.max(256 * 1024, Math.min(8 * 1024 * 1024, audioBytes));
                // 48_000 / 1024 is 46 AAC frames per second by integer division, so 60 s gives 46
                // × 60 × 3 = 8280 entries.
                audioEntries = Math.max(256,
                        Math.max(1, AUDIO_SAMPLE_RATE_NOMINAL / 1024) * windowSeconds * 3);
            } else {
                audioBytes = 0;
                audioEntries = 0;
            }

            String ringPath = new File(ctx.getCacheDir(), "bp_video.dat").getAbsolutePath();

            int rc = BugpunchCrashHandler.videoInit(ringPath, videoBytes, indexEntries,
                    mWidth, mHeight, mFps, audioBytes, audioEntries, windowSeconds);
            // 0 = opened, 2 = disk full, anything else = open failure.
            mVideoRingActive = (rc == 0);
            mVideoRingDiskFull = (rc == 2);
            // The path is kept only when the ring opened, so closeVideoRing deletes nothing after
            // a failed open.
            mVideoRingPath = mVideoRingActive ? ringPath : null;
            if (mVideoRingActive) {
                BugpunchLog.i(TAG, "video ring opened: path=" + ringPath
                        + " bytes=" + videoBytes + " idx=" + indexEntries
                        + " audioBytes=" + audioBytes + " audioIdx=" + audioEntries);
            } else {
                BugpunchLog.w(TAG, "video ring init failed (" + (mVideoRingDiskFull ? "disk full" : "error") + ") — crash-survivable video disabled");
            }
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "startVideoRing threw", t);
            mVideoRingActive = false;
            mVideoRingDiskFull = false;
        }
    }

    /** Close the in-process video ring and delete its file — best-effort,
     *  idempotent. */
    private void closeVideoRing() {
        if (!mVideoRingActive) return;
        try {
            BugpunchCrashHandler.videoFinalize();
            BugpunchCrashHandler.videoClose();
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "closeVideoRing failed", t);
        }
        mVideoRingActive = false;
        String path = mVideoRingPath;
        mVideoRingPath = null;
        if (path != null) {
            // The ring file must not outlive the session.
            try { new java.io.File(path).delete(); } catch (Throwable t) {
                BugpunchLog.w(TAG, "closeVideoRing: failed to delete ring file " + path, t);
            }
        }
    }

    private void applyRingPause(boolean paused) {
        // Pause the native ring so paused content is not written into it, and
        // tell Unity to stop submitting frames.
        BugpunchCrashHandler.videoSetPaused(paused);
        // The native ring is paused in every mode, but Unity is messaged only in GPU mode.
        if (mGpuMode) {
            BugpunchRuntime.sendUnityMessage("OnGpuCapturePause", paused ? "1" : "0");
        }
    }

    /** Tear down everything the recorder owns, on stop or startGpu failure. */
    private void teardown() {
        // Detach the governor listeners first so they can no longer call in.
        if (mGovListener != null) {
            BugpunchFpsGovernor.getInstance().removeListener(mGovListener);
            mGovListener = null;
        }
        if (mMemListener != null) {
            BugpunchMemoryGovernor.removeListener(mMemListener);
            mMemListener = null;
        }
        // Clear any active memory-driven pause so a subsequent run
        // starts fresh.
        if (mPausedForMemory) {
            mPausedForMemory = false;
            resumeRing();
        }
        try { BugpunchCrashHandler.audioStop(); }
        catch (Throwable t) { BugpunchLog.w(TAG, "audio stop", t); }
        mAudioActive = false;
        // The count is forced to 0 so pauses left by other callers don't carry into the next
        // session. Because set(0) skips the 1→0 path in resumeRing, the native ring is unpaused
        // directly below.
        mPauseCount.set(0);
        mPauseStartNanos = 0;
        // Ensure the native ring isn't left paused for the next session.
        BugpunchCrashHandler.videoSetPaused(false);

        // Closed after audio stops, because with audio active the ring also holds the audio
        // region.
        closeVideoRing();
        // A failed start ends stopped too, so the next startGpu tries again.
        mRunning = false;
        mGpuMode = false;
        BugpunchRuntime.setInstrumentation("record", false);
        BugpunchPerfMonitor.timelineStop();
    }
}
