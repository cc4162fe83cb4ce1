// Stand-in for Ogury's entry point (the ad network's SDK can't be had): tells the stand-in's own SDK version.
package com.ogury.sdk;

public class Ogury {
    private static final String SDK_VERSION = "0.0.0";

    public static String getSdkVersion() {
        return SDK_VERSION;
    }
}
