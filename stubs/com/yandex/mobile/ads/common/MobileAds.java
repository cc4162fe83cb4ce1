// Stand-in for Yandex Mobile Ads' MobileAds entry point (the ad network's SDK can't be had): tells its library version, the stand-in's own.
package com.yandex.mobile.ads.common;

public class MobileAds {
    private static final String LIBRARY_VERSION = "0.0.0";

    public static String getLibraryVersion() {
        return LIBRARY_VERSION;
    }
}
