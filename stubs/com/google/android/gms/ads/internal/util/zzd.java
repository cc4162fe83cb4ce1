// Stand-in for a Google Mobile Ads helper (ads.internal.util.zzd; ad services are not rebuilt):
// called when the device's state changes; the stand-in keeps nothing to refresh.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public final class zzd {
    private zzd() {
    }

    public static void zza(Context context) {
    }
}
