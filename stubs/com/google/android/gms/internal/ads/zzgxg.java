// Stand-in for Google Mobile Ads' internal zzgxg (ad services are not rebuilt): the capacity to
// grow an array to, at least half again its size and at least the size needed.
package com.google.android.gms.internal.ads;

public final class zzgxg {
    private zzgxg() {
    }

    public static int zze(int oldCapacity, int minCapacity) {
        int grown = oldCapacity + (oldCapacity >> 1) + 1;
        return grown < 0 ? Integer.MAX_VALUE : Math.max(grown, minCapacity);
    }
}
