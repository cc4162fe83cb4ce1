// Stand-in for Play services measurement's flags (measurement.internal.zzfy; Play services is not
// rebuilt): zzaT, whether trigger URI failures are told apart (on), and zzaw, the retry delay in
// seconds past which a retry gives up (64). The values are chosen here.
package com.google.android.gms.measurement.internal;

public final class zzfy {
    public static final Flag zzaT = new Flag(true);
    public static final Flag zzaw = new Flag(64);

    public static final class Flag {
        private final Object defaultValue;

        Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        /** The overriding value, else the default. */
        public Object zzb(Object override) {
            return override != null ? override : defaultValue;
        }
    }
}
