// Stand-in for Google Mobile Ads' internal zzeh (ad services are not rebuilt): an argument check.
package com.google.android.gms.internal.ads;

public final class zzeh {
    private zzeh() {
    }

    public static void zza(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
