package au.com.elreza.bugpunch;

import android.util.Log;

/**
 * Tester-gated drop-in wrapper for {@link android.util.Log}.
 *
 * <p>Every method here mirrors the matching {@code android.util.Log}
 * signature and either forwards to the platform log OR is a no-op,
 * depending on whether {@link BugpunchTunnel#isTester()} returned true
 * at the time of the call.
 *
 * <h3>When to use which call</h3>
 *
 * <ul>
 *   <li>{@link #capture(String)} — always emits via
 *       {@code android.util.Log.i} under the tag "Bugpunch",
 *       regardless of tester state.</li>
 *   <li>{@link #d(String, String)} / {@code v} / {@code i} / {@code w}
 *       / {@code e} (with optional {@code Throwable}) — only reach
 *       logcat for testers. No-op for other users.</li>
 * </ul>
 */
final class BugpunchLog {

    /**
     * Static-only utility; not meant to be instantiated.
     */
    private BugpunchLog() {}

    /** Always emits via android.util.Log.i; null or empty messages are skipped. */
    public static void capture(String msg) {
        // Guards against logging blank lines; note this check does not consult tester state.
        if (msg == null || msg.isEmpty()) return;
        Log.i("Bugpunch", msg);
    }

    /**
     * Tester state is re-read on every call, so output starts or stops as soon as it changes.
     */
    public static void v(String tag, String msg)                       { if (emit()) Log.v(tag, msg); }
    public static void v(String tag, String msg, Throwable tr)         { if (emit()) Log.v(tag, msg, tr); }
    public static void d(String tag, String msg)                       { if (emit()) Log.d(tag, msg); }
    public static void d(String tag, String msg, Throwable tr)         { if (emit()) Log.d(tag, msg, tr); }
    public static void i(String tag, String msg)                       { if (emit()) Log.i(tag, msg); }
    public static void i(String tag, String msg, Throwable tr)         { if (emit()) Log.i(tag, msg, tr); }
    public static void w(String tag, String msg)                       { if (emit()) Log.w(tag, msg); }
    public static void w(String tag, String msg, Throwable tr)         { if (emit()) Log.w(tag, msg, tr); }
    public static void w(String tag, Throwable tr)                     { if (emit()) Log.w(tag, tr); }
    public static void e(String tag, String msg)                       { if (emit()) Log.e(tag, msg); }
    public static void e(String tag, String msg, Throwable tr)         { if (emit()) Log.e(tag, msg, tr); }

    // Any failure while checking tester state suppresses output.
    private static boolean emit() {
        // Catching Throwable rather than Exception means even errors raised during the check keep
        // logging silent instead of crashing the caller.
        try { return BugpunchTunnel.isTester(); } catch (Throwable ignored) { return false; }
    }
}
