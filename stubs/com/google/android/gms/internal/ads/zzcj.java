// Stand-in for Google Mobile Ads' internal zzcj (ad services are not rebuilt): the last HDMI audio
// plug state seen, 1 unplugged, 2 plugged, 0 none seen yet.
package com.google.android.gms.internal.ads;

public final class zzcj {
    public static int zza;
}
