// Stand-in for Tapjoy's entry point (the ad network's SDK can't be had): tells the stand-in's own version.
package com.tapjoy;

public final class Tapjoy {
    private static final String VERSION = "0.0.0";

    public static String getVersion() {
        return VERSION;
    }
}
