// Stand-in for Google Mobile Ads' internal audio capabilities (zzwa; ad services are not rebuilt):
// only its default value is named.
package com.google.android.gms.internal.ads;

public final class zzwa {
    public static final zzwa zza = new zzwa();

    private zzwa() {
    }
}
