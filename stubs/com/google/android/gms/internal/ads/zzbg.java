// Stand-in for Google Mobile Ads' internal track group zzbg (ad services are not rebuilt): its
// number of tracks (zza).
package com.google.android.gms.internal.ads;

public final class zzbg {
    public final int zza;

    public zzbg(int length) {
        this.zza = length;
    }
}
