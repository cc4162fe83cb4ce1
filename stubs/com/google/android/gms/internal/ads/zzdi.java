// Stand-in for Google Mobile Ads' internal zzdi (ad services are not rebuilt): a check that a
// value is not negative.
package com.google.android.gms.internal.ads;

public final class zzdi {
    private zzdi() {
    }

    public static int zzb(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
