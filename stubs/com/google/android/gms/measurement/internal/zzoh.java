// Stand-in for a Play services measurement trigger URI record (measurement.internal.zzoh; Play
// services is not rebuilt): its source (zzc) and time (zzb).
package com.google.android.gms.measurement.internal;

public final class zzoh {
    public final int zzc;
    public final long zzb;

    public zzoh(int source, long time) {
        this.zzc = source;
        this.zzb = time;
    }
}
