package com.jalvibex.library;

import android.util.Log;

/**
 * The library's log. Info lines that are not marked always are written only when the "Jalvibex"
 * tag is set loggable at DEBUG (adb shell setprop log.tag.Jalvibex DEBUG).
 */
public final class JalvibexLog {
    private static final String sVerboseTag = "Jalvibex";

    private JalvibexLog() { }

    public static void info(String tag, String message, boolean always) {
        if (always || Log.isLoggable(sVerboseTag, Log.DEBUG)) {
            Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
