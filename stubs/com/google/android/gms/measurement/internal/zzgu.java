// Stand-in for Play services measurement's logger (measurement.internal.zzgu; Play services is not
// rebuilt): its error (zzd) and warning (zzg) channels write to the Android log; zzl marks a value
// as safe to log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

import java.util.Arrays;

public final class zzgu {
    public final Channel zzd = new Channel(Log.ERROR);
    public final Channel zzg = new Channel(Log.WARN);

    public static Object zzl(String value) {
        return value;
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void zzb(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void zzc(Object first, Object second, String message) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }

        public void zzd(String message, Object... values) {
            Log.println(priority, "FA", message + ": " + Arrays.toString(values));
        }
    }
}
