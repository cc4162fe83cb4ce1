// Stand-in for a Google Mobile Ads helper (ads.internal.util.client.zzl; ad services are not
// rebuilt): called when the device's state changes; the stand-in keeps nothing to refresh.
package com.google.android.gms.ads.internal.util.client;

public final class zzl {
    private zzl() {
    }

    public static void zzg() {
    }
}
