// Stand-in for Google Mobile Ads' util class (ads.internal.util.zze; ad services are not rebuilt): its callers only read
// zza to have it loaded.
package com.google.android.gms.ads.internal.util;

public final class zze {
    public static int zza;

    private zze() {
    }
}
