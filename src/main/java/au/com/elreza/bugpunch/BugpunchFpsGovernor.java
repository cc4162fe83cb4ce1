package au.com.elreza.bugpunch;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BugpunchFpsGovernor {

    /**
     * This is the floor for both clampFps and thermal throttling; throttled fps can never drop
     * below it.
     */
    private static final int MIN_FPS = 24;
    // Device-profile clamp — see computeMaxLongEdge in this file for
    // the threshold logic.
    private static final int MAX_LONG_EDGE_LOW  = 540;
    private static final int MAX_LONG_EDGE_MID  = 720;

    /** Default (high-tier) value. New code should
     *  read {@link #getMaxLongEdge()} at encode time. */
    public static final int MAX_LONG_EDGE = 720;

    private static final String TAG = "[Bugpunch.FpsGov]";

    private static final BugpunchFpsGovernor sInstance = new BugpunchFpsGovernor();

    public interface Listener {
        void onFpsChange(int newFps, String reason);
        void onBitrateScale(float scale, String reason);
    }

    private final CopyOnWriteArrayList<Listener> mListeners = new CopyOnWriteArrayList<>();

    private final HandlerThread mThread;
    private Handler mHandler;

    private PowerManager mPowerManager; // API 29+, null below (seed = targetFps)
    private PowerManager.OnThermalStatusChangedListener mThermalListener;

    private int mTargetFps;
    private volatile int mCurrentFps;
    private volatile float mCurrentScale;
    /**
     * These fields are volatile because encoder and listener threads read them outside the start()
     * lock.
     */
    private volatile int mMaxLongEdge;
    // Tier label for inspector / log: "high", "mid", "low".
    private volatile String mDeviceTier;
    /**
     * This is read and written only inside synchronized start().
     */
    private boolean mStarted;

    private BugpunchFpsGovernor() {
        mThread = new HandlerThread("bugpunch-fps-gov");
        mTargetFps = 30;
        mCurrentFps = mTargetFps;
        mCurrentScale = 1.0f;
        mMaxLongEdge = MAX_LONG_EDGE;
        mDeviceTier = "high";
    }

    public static BugpunchFpsGovernor getInstance() {
        return sInstance;
    }

    public void addListener(Listener l) {
        // Duplicate and null listeners are ignored, so each listener is registered at most once.
        if (l == null || mListeners.contains(l)) return;
        mListeners.add(l);
        // Fire current values immediately so late subscribers don't
        // have to wait for the next thermal transition.
        try {
            l.onFpsChange(mCurrentFps, "initial");
            l.onBitrateScale(mCurrentScale, "initial");
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "initial fire", t);
        }
    }

    public void removeListener(Listener l) {
        mListeners.remove(l);
    }

    // ---- Accessors ------------------------------------------------------

    public int getCurrentFps() { return mCurrentFps; }
    public float getCurrentBitrateScale() { return mCurrentScale; }
    public int getTargetFps() { return mTargetFps; }

    /** Max long-edge resolution this device should encode at,
     *  computed once at {@link #start} from RAM + CPU core count
     *  and clamped to a tier-appropriate ceiling. High-tier
     *  devices return 720; mid-tier 720; low-tier 540. */
    public int getMaxLongEdge() { return mMaxLongEdge; }

    /** Tier label for inspector / log: "high", "mid", or "low". */
    public String getDeviceTier() { return mDeviceTier; }

    // ---- Lifecycle ------------------------------------------------------

    /** Idempotent — second call with same targetFps is a no-op; call
     *  with a different targetFps re-clamps and re-applies. */
    public synchronized void start(Context ctx, int targetFps) {
        mTargetFps = clampFps(targetFps);
        // On a repeat call only the fps target is re-clamped and re-applied; the device tier and
        // the thermal listener from the first call are kept.
        if (mStarted) {
            // Re-apply against current thermal status.
            if (Build.VERSION.SDK_INT >= 29 && mPowerManager != null) {
                applyThermal(mPowerManager.getCurrentThermalStatus());
            } else {
                applySeed();
            }
            return;
        }
        // Probe device profile for the encode-res ceiling FIRST, so
        // the initial onFpsChange / maxLongEdge is correct.
        computeMaxLongEdge(ctx);
        if (!mThread.isAlive()) mThread.start();
        mHandler = new Handler(mThread.getLooper());
        if (Build.VERSION.SDK_INT >= 29 && ctx != null) {
            Context app = ctx.getApplicationContext();
            PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                mPowerManager = pm;
                // Thermal callbacks are re-posted to the governor thread, so applyThermal from the
                // system runs on mThread, while start() calls it on the caller's thread under the
                // lock.
                mThermalListener = status -> mHandler.post(() -> onThermalStatusChanged(status));
                // The listener runs on the main thread and posts to mThread. (The executor overload
                // throws "Listener failed to set" where the host has no thermal service.)
                pm.addThermalStatusListener(mThermalListener);
                // Seed from current status.
                applyThermal(pm.getCurrentThermalStatus());
            }
        } else {
            // Pre-API 29 or no context — no thermal signal; seed scale 1.0.
            applySeed();
        }
        mStarted = true;
        BugpunchLog.i(TAG, "started target=" + mTargetFps);
    }

    // ---- Internals ------------------------------------------------------

    private void applySeed() {
        // This runs only when there is no thermal signal, so the state returns to the unthrottled
        // target and scale 1.0.
        boolean fpsChanged = (mTargetFps != mCurrentFps);
        // Listeners hear only about values that actually change; if the target equals the current
        // fps, onFpsChange does not fire.
        boolean scaleChanged = (Math.abs(1.0f - mCurrentScale) > 0.01f);
        if (fpsChanged) {
            mCurrentFps = mTargetFps;
            for (Listener l : mListeners) {
                try { l.onFpsChange(mTargetFps, "target-changed"); } catch (Throwable ignored) {}
            }
        }
        if (scaleChanged) {
            mCurrentScale = 1.0f;
            for (Listener l : mListeners) {
                try { l.onBitrateScale(1.0f, "target-changed"); } catch (Throwable ignored) {}
            }
        }
    }

    private synchronized void onThermalStatusChanged(int status) {
        applyThermal(status);
    }

    private void applyThermal(int status) {
        int targetFps = mTargetFps;
        int newFps;
        float newScale;
        String reason;
        switch (status) {
            case PowerManager.THERMAL_STATUS_CRITICAL:
            default:
                // Both this and the severe case yield exactly 24, because MIN_FPS is 24 and
                // clampFps keeps targetFps at 24 or above; this default branch also catches any
                // status above the named ones, such as emergency or shutdown.
                newFps = Math.max(MIN_FPS, Math.min(targetFps, 24));
                newScale = 0.45f;
                reason = "thermal=critical";
                break;
            case PowerManager.THERMAL_STATUS_SEVERE:
                newFps = Math.max(MIN_FPS, Math.min(targetFps, 24));
                newScale = 0.6f;
                reason = "thermal=severe";
                break;
            case PowerManager.THERMAL_STATUS_MODERATE:
                newFps = targetFps;
                newScale = 0.85f;
                reason = "thermal=moderate";
                break;
            case PowerManager.THERMAL_STATUS_NONE:
            case PowerManager.THERMAL_STATUS_LIGHT:
                newFps = targetFps;
                newScale = 1.0f;
                reason = "thermal=ok";
                break;
        }

        // The fps and the scale are compared separately, so a move from moderate to light with the
        // same fps notifies only onBitrateScale.
        if (newFps != mCurrentFps) {
            mCurrentFps = newFps;
            BugpunchLog.i(TAG, "fps → " + newFps + " (" + reason + ")");
            // Timeline marker so thermal-driven fps changes show
            // clearly in the perf timeline view alongside other
            // events.
            BugpunchPerfMonitor.timelineEvent("throttle", newFps + "fps");
            for (Listener l : mListeners) {
                try { l.onFpsChange(newFps, reason); } catch (Throwable t) {
                    BugpunchLog.w(TAG, "fps cb", t);
                }
            }
        }
        // Scales are compared with a 0.01 tolerance, so float noise never re-fires listeners; all
        // the preset steps (0.45, 0.6, 0.85, 1.0) are well apart.
        if (Math.abs(newScale - mCurrentScale) > 0.01f) {
            mCurrentScale = newScale;
            BugpunchLog.i(TAG, "bitrate scale → " + newScale + " (" + reason + ")");
            for (Listener l : mListeners) {
                try { l.onBitrateScale(newScale, reason); } catch (Throwable t) {
                    BugpunchLog.w(TAG, "bitrate cb", t);
                }
            }
        }
    }

    /**
     * Detect the running device's RAM + CPU and pick a long-edge
     * ceiling that keeps the encoder cheaper on weak hardware.
     *
     * <p>Tiers:
     * <ul>
     *   <li><b>high</b> — 6+ GB RAM AND 6+ cores: 720 px long-edge.
     *   <li><b>mid</b>  — 3+ GB RAM AND 4+ cores: 720.
     *   <li><b>low</b>  — anything weaker: 540.
     * </ul>
     * Falls back to the high tier if probing fails.</p>
     */
    private void computeMaxLongEdge(Context ctx) {
        try {
            int totalRamMb = 0;
            if (ctx != null) {
                Context app = ctx.getApplicationContext();
                ActivityManager am = app != null
                    ? (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)
                    : null;
                if (am != null) {
                    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                    am.getMemoryInfo(mi);
                    // For example, 6 GB is 6144 MB, the high-tier threshold. totalMem is divided
                    // down to whole MB; with no context the value stays 0, which makes the device
                    // low tier.
                    totalRamMb = (int) (mi.totalMem / (1024L * 1024L));
                }
            }
            int cpuCores = Runtime.getRuntime().availableProcessors();
            // Both RAM and cores must pass. A device with 8 GB and 4 cores gets the mid tier.
            if (totalRamMb >= 6 * 1024 && cpuCores >= 6) {
                mDeviceTier    = "high";
                mMaxLongEdge   = MAX_LONG_EDGE;
            } else if (totalRamMb >= 3 * 1024 && cpuCores >= 4) {
                mDeviceTier    = "mid";
                mMaxLongEdge   = MAX_LONG_EDGE_MID;
            } else {
                mDeviceTier    = "low";
                mMaxLongEdge   = MAX_LONG_EDGE_LOW;
            }
            BugpunchLog.i(TAG, "device tier=" + mDeviceTier
                + " (mem=" + totalRamMb + "MB cpus=" + cpuCores + ")"
                + " → maxLongEdge=" + mMaxLongEdge);
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "computeMaxLongEdge failed — falling back to high tier", t);
            mDeviceTier  = "high";
            mMaxLongEdge = MAX_LONG_EDGE;
        }
    }

    /**
     * The target is kept within [MIN_FPS, 60]. For example, 15 becomes 24 and 120 becomes 60.
     */
    private static int clampFps(int fps) {
        if (fps < MIN_FPS) return MIN_FPS;
        if (fps > 60) return 60;
        return fps;
    }
}
