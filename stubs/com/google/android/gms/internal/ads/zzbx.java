// Stand-in for the HDMI-plug receiver that the compiler merged into Google Mobile Ads' zzbx
// (media3's capabilities receiver; neither library can be had): it keeps its receiver. No HDMI
// broadcast comes here, so it is never registered.
package com.google.android.gms.internal.ads;

public final class zzbx {
    public final Object zza;
    public final int zzb;

    public zzbx(Object receiver, int classId) {
        this.zza = receiver;
        this.zzb = classId;
    }
}
