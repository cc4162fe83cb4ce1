// Stand-in for the audio-device callback that the compiler merged into Google Mobile Ads' zzqn
// (media3's capabilities receiver; neither library can be had): it keeps its receiver. No audio
// device is ever added or removed here, so it is never called.
package com.google.android.gms.internal.ads;

public final class zzqn {
    public final Object zza;
    public final int zzb;

    public zzqn(Object receiver, int classId) {
        this.zza = receiver;
        this.zzb = classId;
    }
}
