// Stand-in for Google Mobile Ads' MobileAds entry point (the ad network's SDK can't be had): tells
// its version, the stand-in's own.
package com.google.android.gms.ads;

public class MobileAds {
    private static final VersionInfo VERSION = new VersionInfo(0, 0, 0);

    public static VersionInfo getVersion() {
        return VERSION;
    }
}
