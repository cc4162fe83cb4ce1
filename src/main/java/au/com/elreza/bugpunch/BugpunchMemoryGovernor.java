package au.com.elreza.bugpunch;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Escalating memory-pressure state machine for the native capture subsystems
 * ({@link BugpunchLogReader}, {@link BugpunchCrashHandler}, touch trail and
 * registered listeners).
 *
 * <p>Inputs are a headroom sample, the system {@code availMem} / {@code lowMemory}
 * view, and trim / low-memory notifications from the OS.
 *
 * <p><b>Escalation ladder</b>:
 * <ul>
 *   <li><b>NORMAL</b> — full capture.</li>
 *   <li><b>ELEVATED</b> (headroom &lt; 256 MB, OR system avail &lt; 192 MB
 *       for 3 samples, OR a moderate / running-low trim signal).</li>
 *   <li><b>CRITICAL</b> (headroom &lt; 96 MB, OR system avail &lt; 64 MB for
 *       3 samples, OR the system low-memory flag, OR
 *       <code>onTrimMemory</code> running-critical / complete, OR
 *       <code>onLowMemory</code>).</li>
 * </ul>
 * Recovery uses wider thresholds (hysteresis: CRITICAL is held while headroom
 * &lt; 160 MB or avail has not read &ge; 160 MB for 3 samples; NORMAL needs
 * headroom &ge; 384 MB and avail &ge; 320 MB for 3 samples, otherwise the level
 * stops at ELEVATED), and no level is left within 10 s of entering it. A signal
 * holds its level for 30 s. While degraded, memory is polled every 5 s so
 * recovery does not depend on new samples arriving.
 *
 * <p>The live state and recent transitions are written into bundles as
 * {@code debugInfo.governor}.
 */
public final class BugpunchMemoryGovernor {

    private static final String TAG = "[Bugpunch.Mem]";

    /** Escalation levels. */
    public static final int NORMAL = 0;
    public static final int ELEVATED = 1;
    public static final int CRITICAL = 2;

    // Headroom thresholds.
    private static final float ELEVATED_HEADROOM_MB = 256f;
    private static final float CRITICAL_HEADROOM_MB = 96f;
    private static final float RECOVER_TO_ELEVATED_MB = 160f;
    private static final float RECOVER_TO_NORMAL_MB = 384f;

    // System avail thresholds.
    private static final float ELEVATED_AVAIL_MB = 192f;
    private static final float CRITICAL_AVAIL_MB = 64f;
    private static final float RECOVER_AVAIL_TO_ELEVATED_MB = 160f;
    private static final float RECOVER_AVAIL_TO_NORMAL_MB = 320f;
    /** Consecutive samples an avail signal must hold before it escalates/clears. */
    private static final int HOST_SUSTAIN_SAMPLES = 3;

    /** Degraded signals re-assert this long after the last OS notification. */
    private static final long SIGNAL_HOLD_MS = 30 * 1000L;
    /** Minimum time at a level before it may step down. */
    private static final long MIN_DWELL_MS = 10 * 1000L;
    /** Idle recovery poll: re-check headroom this often while degraded. */
    private static final long RECOVER_POLL_MS = 5 * 1000L;
    /** The recovery poll only RE-samples headroom when the last sample is older
     *  than this; otherwise it just re-evaluates. */
    private static final long HEADROOM_STALE_MS = 5 * 1000L;

    private static final int HISTORY_MAX = 8;
    private static final int SHED_MAX = 12;

    /** Anything that must actually give up memory on a level change. */
    public interface Listener {
        void onMemoryPressure(int level, int previousLevel);
    }

    // ---- state (all under sLock) ------------------------------------------------
    private static final Object sLock = new Object();
    /**
     * Volatile so getLevel and friends read without taking sLock; every write is under sLock.
     */
    private static volatile int sLevel = NORMAL;
    private static long sLevelSinceMs;

    /**
     * Negative values mean unread; evaluation then ignores that input, and the bundle omits it.
     */
    private static float sHeadroomMB = -1f;   // -1 = never measured
    private static long sHeadroomAtMs = -1L;
    // Signal notifications (trim / low-memory): re-assert for SIGNAL_HOLD_MS.
    private static int sSignalLevel = NORMAL;
    private static long sSignalAtMs = -1L;
    // OS memory view: latest availMem / lowMemory flag + sustain counters.
    private static float sAvailMB = -1f;
    private static boolean sSysLowMemory;
    private static int sAvailCritStreak;
    private static int sAvailElevStreak;
    private static int sAvailClearCritStreak;
    private static int sAvailClearElevStreak;

    private static final long[] sTrAtMs = new long[HISTORY_MAX];
    private static final int[] sTrFrom = new int[HISTORY_MAX];
    private static final int[] sTrTo = new int[HISTORY_MAX];
    private static final float[] sTrHeadroom = new float[HISTORY_MAX];
    private static final String[] sTrReason = new String[HISTORY_MAX];
    private static int sTrN;   // count, <= HISTORY_MAX
    private static int sTrTotal; // lifetime transition count

    private static final long[] sShedAtMs = new long[SHED_MAX];
    private static final float[] sShedMB = new float[SHED_MAX];
    private static final String[] sShedWhat = new String[SHED_MAX];
    private static int sShedN;
    private static float sShedTotalMB;

    private static final CopyOnWriteArrayList<Listener> sListeners =
            new CopyOnWriteArrayList<>();

    private static Handler sHandler;
    private static boolean sStarted;
    private static Context sAppContext;

    private BugpunchMemoryGovernor() {}

    // ---- API --------------------------------------------------------------------

    public static int getLevel() {
        return sLevel;
    }

    public static boolean isElevated() {
        return sLevel >= ELEVATED;
    }

    public static boolean isCritical() {
        return sLevel >= CRITICAL;
    }

    public static String levelName(int level) {
        if (level == CRITICAL) return "critical";
        if (level == ELEVATED) return "elevated";
        return "normal";
    }

    /** Listener changes apply to the NEXT transition (no replay on add). */
    public static void addListener(Listener l) {
        // Duplicates are ignored, so one listener is called once per transition however often it
        // is added.
        if (l != null && !sListeners.contains(l)) sListeners.add(l);
    }

    public static void removeListener(Listener l) {
        sListeners.remove(l);
    }

    /**
     * Shed accounting. Anything that parks or drops capture data under pressure
     * declares it here — the bundle's {@code debugInfo.governor} then names what
     * was given up.
     *
     * @param sizeMB approximate memory displaced; {@code <= 0} means a pure
     *               drop (it does not add to the shed total).
     */
    public static void noteShed(String what, float sizeMB) {
        synchronized (sLock) {
            // Same sliding window as history: the oldest shed entry drops, but sShedTotalMB keeps
            // counting it.
            if (sShedN >= SHED_MAX) {
                System.arraycopy(sShedAtMs, 1, sShedAtMs, 0, SHED_MAX - 1);
                System.arraycopy(sShedMB, 1, sShedMB, 0, SHED_MAX - 1);
                System.arraycopy(sShedWhat, 1, sShedWhat, 0, SHED_MAX - 1);
                sShedN = SHED_MAX - 1;
            }
            sShedAtMs[sShedN] = SystemClock.elapsedRealtime();
            sShedMB[sShedN] = sizeMB;
            sShedWhat[sShedN] = what != null ? what : "";
            sShedN++;
            // Zero or negative sizes are recorded as entries but never reduce or add to the total.
            if (sizeMB > 0f) sShedTotalMB += sizeMB;
        }
        // Formatting and logging happen outside the lock so logging cannot stall evaluation.
        String line = sizeMB > 0f
                ? String.format(Locale.US, "[Bugpunch][Mem] released %s (~%.1f MB)", what, sizeMB)
                : "[Bugpunch][Mem] released " + what;
        BugpunchLog.capture(line);
        BugpunchLog.i(TAG, line);
    }

    /**
     * Write the governor state (live level, latest samples, recent transitions
     * and shed accounting) into {@code debugInfo} as {@code debugInfo.governor}.
     */
    public static void appendMemMap(JSONObject into) {
        if (into == null) return;
        try {
            long nowMs = SystemClock.elapsedRealtime();
            JSONObject out = new JSONObject();
            synchronized (sLock) {
                out.put("level", sLevel);
                out.put("name", levelName(sLevel));
                // sinceMs is reported only while degraded; at NORMAL the time since recovery is
                // omitted.
                if (sLevel > NORMAL) {
                    out.put("sinceMs", nowMs - sLevelSinceMs);
                }
                if (sHeadroomMB >= 0f) out.put("headroomMB", Math.round(sHeadroomMB));
                if (sAvailMB >= 0f) out.put("availMB", Math.round(sAvailMB));
                if (sSysLowMemory) out.put("lowMemory", true);
                out.put("transitions", sTrTotal);
                // Recent transitions, oldest-first.
                if (sTrN > 0) {
                    JSONArray tr = new JSONArray();
                    for (int i = 0; i < sTrN; i++) {
                        JSONObject t = new JSONObject();
                        t.put("agoMs", nowMs - sTrAtMs[i]);
                        t.put("from", levelName(sTrFrom[i]));
                        t.put("to", levelName(sTrTo[i]));
                        t.put("headroomMB", Math.round(sTrHeadroom[i]));
                        t.put("reason", sTrReason[i]);
                        tr.put(t);
                    }
                    out.put("history", tr);
                }
                if (sShedN > 0) {
                    JSONArray sh = new JSONArray();
                    for (int i = 0; i < sShedN; i++) {
                        JSONObject s = new JSONObject();
                        s.put("agoMs", nowMs - sShedAtMs[i]);
                        s.put("what", sShedWhat[i]);
                        // Rounded to one decimal place, e.g. 3.46 MB is written as 3.5.
                        s.put("mb", Math.round(sShedMB[i] * 10) / 10f);
                        sh.put(s);
                    }
                    out.put("shed", sh);
                    out.put("shedMB", Math.round(sShedTotalMB * 10) / 10f);
                }
            }
            // Any JSON failure leaves the bundle without a governor entry rather than a partial
            // one.
            into.put("governor", out);
        } catch (Throwable ignored) {
        }
    }

    // ---- inputs -----------------------------------------------------------------

    /** Latest headroom sample. */
    public static void onHeadroom(float headroomMB) {
        synchronized (sLock) {
            sHeadroomMB = headroomMB;
            sHeadroomAtMs = SystemClock.elapsedRealtime();
            evaluateLocked("headroom");
        }
    }

    /** Latest OS memory view. */
    public static void onSystemMemory(float availMB, boolean lowMemory) {
        synchronized (sLock) {
            noteAvailLocked(availMB, lowMemory);
            evaluateLocked("system avail");
        }
    }

    private static void noteAvailLocked(float availMB, boolean lowMemory) {
        sAvailMB = availMB;
        sSysLowMemory = lowMemory;
        // A negative avail marks an unreadable sample: it is stored so evaluation ignores avail,
        // but the streaks keep their counts rather than being reset.
        if (availMB < 0f) return;
        // Each streak resets on the first sample that breaks it, so three sustained samples must
        // be consecutive. Example: 60, 70, 50 MB gives a critical streak of 1 after the 70 MB
        // reading, and CRITICAL via avail needs two more below 64 MB.
        sAvailCritStreak = availMB < CRITICAL_AVAIL_MB ? sAvailCritStreak + 1 : 0;
        sAvailElevStreak = availMB < ELEVATED_AVAIL_MB ? sAvailElevStreak + 1 : 0;
        sAvailClearCritStreak = availMB >= RECOVER_AVAIL_TO_ELEVATED_MB
                ? sAvailClearCritStreak + 1 : 0;
        sAvailClearElevStreak = availMB >= RECOVER_AVAIL_TO_NORMAL_MB
                ? sAvailClearElevStreak + 1 : 0;
    }

    // ---- evaluation (under sLock) -------------------------------------------------

    private static void evaluateLocked(String reason) {
        long nowMs = SystemClock.elapsedRealtime();

        // Level demanded by the current samples.
        int sig = NORMAL;
        if (sHeadroomMB >= 0f) {
            if (sHeadroomMB < CRITICAL_HEADROOM_MB) sig = CRITICAL;
            else if (sHeadroomMB < ELEVATED_HEADROOM_MB) sig = ELEVATED;
        }
        if (sAvailMB >= 0f) {
            int availSig = (sSysLowMemory || sAvailCritStreak >= HOST_SUSTAIN_SAMPLES)
                    ? CRITICAL
                    : (sAvailElevStreak >= HOST_SUSTAIN_SAMPLES ? ELEVATED : NORMAL);
            if (availSig > sig) sig = availSig;
        }
        // Recent trim/low-memory notifications hold the level for SIGNAL_HOLD_MS.
        if (sSignalAtMs >= 0 && nowMs - sSignalAtMs < SIGNAL_HOLD_MS && sSignalLevel > sig) {
            sig = sSignalLevel;
        }

        int level = sig;
        if (level < sLevel) {
            // De-escalation is held back until headroom and avail clear the wider
            // recovery thresholds (hysteresis).
            boolean headroomLowCrit = sHeadroomMB >= 0f && sHeadroomMB < RECOVER_TO_ELEVATED_MB;
            boolean headroomLowElev = sHeadroomMB >= 0f && sHeadroomMB < RECOVER_TO_NORMAL_MB;
            // lowMemory from the OS blocks leaving CRITICAL regardless of the avail streak,
            // matching how it forces CRITICAL on the way up.
            boolean availLowCrit = sAvailMB >= 0f
                    && (sSysLowMemory || sAvailClearCritStreak < HOST_SUSTAIN_SAMPLES);
            boolean availLowElev = sAvailMB >= 0f && sAvailClearElevStreak < HOST_SUSTAIN_SAMPLES;

            int target = level;
            // Only a CRITICAL level can stand pat here; an ELEVATED level asked to go NORMAL falls
            // to the next branch and may stop at ELEVATED instead.
            if (sLevel == CRITICAL && (headroomLowCrit || availLowCrit)) {
                target = CRITICAL; // stand pat
            } else if (target == NORMAL && (headroomLowElev || availLowElev)) {
                target = ELEVATED; // one step down
            } else {
                target = level;
            }
            // Dwell floor: no de-escalation before MIN_DWELL_MS at the current level.
            if (target < sLevel && nowMs - sLevelSinceMs < MIN_DWELL_MS) {
                target = sLevel;
            }
            level = target;
        }

        // Reached with no change both when the demanded level equals the current one and when
        // hysteresis or dwell held it, so nothing is logged or posted.
        if (level == sLevel) return;

        int prev = sLevel;
        sLevel = level;
        sLevelSinceMs = nowMs;
        sTrTotal++;
        // History is a sliding window of the last HISTORY_MAX transitions, shifted oldest-out;
        // sTrTotal keeps the lifetime count.
        if (sTrN >= HISTORY_MAX) {
            System.arraycopy(sTrAtMs, 1, sTrAtMs, 0, HISTORY_MAX - 1);
            System.arraycopy(sTrFrom, 1, sTrFrom, 0, HISTORY_MAX - 1);
            System.arraycopy(sTrTo, 1, sTrTo, 0, HISTORY_MAX - 1);
            System.arraycopy(sTrHeadroom, 1, sTrHeadroom, 0, HISTORY_MAX - 1);
            System.arraycopy(sTrReason, 1, sTrReason, 0, HISTORY_MAX - 1);
            sTrN = HISTORY_MAX - 1;
        }
        sTrAtMs[sTrN] = nowMs;
        sTrFrom[sTrN] = prev;
        sTrTo[sTrN] = level;
        sTrHeadroom[sTrN] = sHeadroomMB;
        sTrReason[sTrN] = reason != null ? reason : "";
        sTrN++;

        final int newLevel = level;
        String msg = String.format(Locale.US,
                "[Bugpunch][Mem] pressure %s (was %s, headroom %.0f MB, avail %.0f MB, %s)",
                levelName(newLevel), levelName(prev), sHeadroomMB, sAvailMB, reason);
        BugpunchLog.capture(msg);
        BugpunchLog.i(TAG, msg);

        // Apply the level change on the governor's own worker, never
        // synchronously on the signal caller.
        Handler h = sHandler;
        // Listeners run later on the worker thread with the level captured now; several quick
        // transitions each post their own apply in order. Before start there is no handler, so
        // level changes are recorded but never fanned out.
        if (h != null) h.post(() -> apply(newLevel, prev));
    }

    /** Worker-side: fan the level change out to listeners, the touch trail
     *  and the Unity side. */
    private static void apply(int newLevel, int prev) {
        // CRITICAL: flush and finalize what is already captured first.
        if (newLevel >= CRITICAL) {
            BugpunchLogReader.msyncAsync();
            BugpunchCrashHandler.videoFinalize();
            BugpunchLogReader.dropStartLogs();
        }
        BugpunchTouchRecorder.onMemoryPressure(newLevel);
        // One failing listener is logged and skipped so the rest and the Unity message still run.
        for (Listener l : sListeners) {
            try {
                l.onMemoryPressure(newLevel, prev);
            } catch (Throwable t) {
                BugpunchLog.w(TAG, "listener failed", t);
            }
        }
        BugpunchRuntime.sendUnityMessage("OnNativeMemoryPressure",
                Integer.toString(newLevel));
    }

    // ---- passive recovery polling --------------------------------------------------

    private static void recoverPoll() {
        synchronized (sLock) {
            // At NORMAL the poll does nothing but re-arm, so escalation from idle relies on
            // incoming samples and OS signals.
            if (sLevel != NORMAL) {
                long nowMs = SystemClock.elapsedRealtime();
                // Fresh headroom from onHeadroom is kept, so the poll does not overwrite an
                // external sample with the ActivityManager estimate; -1 also means never sampled.
                if (sHeadroomAtMs < 0 || nowMs - sHeadroomAtMs > HEADROOM_STALE_MS) {
                    sHeadroomMB = readMemoryLocked();
                    sHeadroomAtMs = nowMs;
                }
                evaluateLocked("recovery poll");
            }
        }
        Handler h = sHandler;
        // The poll re-arms itself forever once started, every 5 s, whether or not the level is
        // degraded.
        if (h != null) h.postDelayed(BugpunchMemoryGovernor::recoverPoll, RECOVER_POLL_MS);
    }

    /** Refreshes the OS view from ActivityManager and returns the available memory
     *  above the low-memory threshold in MB, or -1 if it cannot be read. */
    private static float readMemoryLocked() {
        try {
            Context ctx = sAppContext;
            if (ctx == null) return -1f;
            ActivityManager am =
                    (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) return -1f;
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            // Also feeds the avail streaks, so each signal and each stale-headroom poll counts as
            // one avail sample.
            noteAvailLocked(info.availMem / 1048576f, info.lowMemory);
            // Headroom here is avail minus the OS low-memory threshold, clamped at 0. Example:
            // availMem 512 MB with a 128 MB threshold gives 384 MB, exactly the NORMAL recovery
            // line.
            return Math.max(0f, (info.availMem - info.threshold) / 1048576f);
        } catch (Throwable ignored) {
        }
        return -1f;
    }

    // ---- start --------------------------------------------------------------------

    /** Idempotent. Starts the governor's own worker, registers onTrimMemory /
     *  onLowMemory callbacks, and arms the idle recovery poll. */
    public static void start(final Context context) {
        synchronized (sLock) {
            // sStarted is set under the lock so a second caller returns; the worker and callbacks
            // below are created once.
            if (sStarted) return;
            sStarted = true;
            // The application context is kept, not the caller's, so a passed Activity is not held.
            sAppContext = context.getApplicationContext();
        }
        HandlerThread thread = new HandlerThread("BugpunchMemGov");
        thread.start();
        sHandler = new Handler(thread.getLooper());

        try {
            sAppContext.registerComponentCallbacks(new ComponentCallbacks2() {
                @Override
                public void onTrimMemory(int level) {
                    int newLevel;
                    // Both critical trim levels map to CRITICAL; background levels and UI_HIDDEN
                    // fall through to return.
                    if (level == TRIM_MEMORY_RUNNING_CRITICAL
                            || level == TRIM_MEMORY_COMPLETE) {
                        newLevel = CRITICAL;
                    } else if (level == TRIM_MEMORY_RUNNING_LOW
                            || level == TRIM_MEMORY_RUNNING_MODERATE) {
                        newLevel = ELEVATED;
                    } else {
                        return; // UI_HIDDEN and the other levels are not pressure
                    }
                    signal(newLevel, "trim " + BugpunchPerfMonitor.trimLevelName(level));
                }

                @Override
                public void onLowMemory() {
                    signal(CRITICAL, "onLowMemory");
                }

                @Override
                public void onConfigurationChanged(Configuration c) {
                }
            });
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "registerComponentCallbacks failed", t);
        }

        BugpunchMemoryGovernor.sHandler.postDelayed(BugpunchMemoryGovernor::recoverPoll, RECOVER_POLL_MS);
        BugpunchLog.i(TAG, "governor armed (critical <"
                + (int) CRITICAL_HEADROOM_MB + " MB, elevated <"
                + (int) ELEVATED_HEADROOM_MB + " MB headroom)");
    }

    /** Trim / low-memory signal: hold the given level for SIGNAL_HOLD_MS,
     *  re-sample memory and re-evaluate. */
    private static void signal(int level, String reason) {
        // The OS callback thread takes the lock and reads ActivityManager here, but listeners are
        // only posted, never run on this thread.
        synchronized (sLock) {
            sSignalLevel = level;
            sSignalAtMs = SystemClock.elapsedRealtime();
            sHeadroomMB = readMemoryLocked();
            sHeadroomAtMs = sSignalAtMs;
            evaluateLocked(reason);
        }
    }
}
