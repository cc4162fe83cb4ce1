// Stand-in for Google Mobile Ads' services holder (ads.internal.zzt; ad services are not rebuilt): zzh() is the exception
// reporter, and its zzh logs what it is told.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class zzt {
    private static final zzt REPORTER = new zzt();

    public static zzt zzh() {
        return REPORTER;
    }

    public void zzh(String where, Throwable error) {
        Log.e("Ads", where, error);
    }
}
