// Stand-in for Google Mobile Ads' internal immutable list helpers (zzgxm; ad services are not
// rebuilt): zzt makes a list of an array's first items.
package com.google.android.gms.internal.ads;

public final class zzgxm {
    public static final zzgxk zza = new zzgxk();

    private zzgxm() {
    }

    public static zzgzh zzt(int count, Object[] items) {
        return new zzgzh(items, count);
    }
}
