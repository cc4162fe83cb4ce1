// Stand-in for Google Mobile Ads' flag store (ads.internal.client.zzba; ad services are not rebuilt): with no server to
// send flags, each flag reads as its default value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbis;

public final class zzba {
    private static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object zzd(zzbis flag) {
        return flag.zza;
    }
}
