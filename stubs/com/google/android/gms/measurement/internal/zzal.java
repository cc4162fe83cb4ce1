// Stand-in for Play services measurement's configuration (measurement.internal.zzal; Play services is
// not rebuilt): with no per-app overrides, a flag has its default value.
package com.google.android.gms.measurement.internal;

public final class zzal {
    public boolean zzp(String appId, zzfy.Flag flag) {
        return (Boolean) flag.zzb(null);
    }
}
