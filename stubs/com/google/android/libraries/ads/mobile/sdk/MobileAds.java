// Stand-in for Google Mobile Ads' next-generation MobileAds entry point (the ad network's SDK can't
// be had): tells its version, the stand-in's own.
package com.google.android.libraries.ads.mobile.sdk;

public class MobileAds {
    private static final String VERSION = "0.0.0";

    public static String getVersion() {
        return VERSION;
    }
}
