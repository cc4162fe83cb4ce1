// Stand-in for Google Mobile Ads' signal event log (nonagon.signalgeneration.zzv; ad services are not rebuilt): an event
// and its key-value pairs go to the Android log.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Log;
import android.util.Pair;

import java.util.Arrays;

public final class zzv {
    private zzv() {
    }

    public static void zze(Object reporter, Object request, String event, Pair[] pairs) {
        Log.d("Ads", event + " " + Arrays.toString(pairs));
    }
}
