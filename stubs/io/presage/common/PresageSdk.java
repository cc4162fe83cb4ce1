// Stand-in for Ogury Presage's SDK info (the ad network's SDK can't be had): tells the stand-in's own version.
package io.presage.common;

public class PresageSdk {
    private static final String ADS_SDK_VERSION = "0.0.0";

    public static String getAdsSdkVersion() {
        return ADS_SDK_VERSION;
    }
}
