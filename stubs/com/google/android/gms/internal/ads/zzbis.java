// Stand-in for a Google Mobile Ads flag (internal.ads.zzbis; ad services are not rebuilt): its default value.
package com.google.android.gms.internal.ads;

public final class zzbis {
    public final Object zza;

    public zzbis(Object defaultValue) {
        this.zza = defaultValue;
    }
}
