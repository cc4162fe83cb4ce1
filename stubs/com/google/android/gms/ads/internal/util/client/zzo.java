// Stand-in for Google Mobile Ads' client log (ads.internal.util.client.zzo; ad services are not rebuilt): debug lines and
// errors go to the Android log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    private static final String TAG = "Ads";

    private zzo() {
    }

    public static void zzd(String message) {
        Log.d(TAG, message);
    }

    public static void zzg(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
