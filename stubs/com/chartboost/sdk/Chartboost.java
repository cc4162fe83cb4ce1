// Stand-in for Chartboost's entry point (the ad network's SDK can't be had): keeps the app's delegate; tells the stand-in's own SDK version and that it shows no web view.
package com.chartboost.sdk;

public class Chartboost {
    private static final String SDK_VERSION = "0.0.0";
    private static ChartboostDelegate delegate;

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static ChartboostDelegate getDelegate() {
        return delegate;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    /** Whether ads show in a web view: the stand-in shows none. */
    public static boolean isWebViewEnabled() {
        return false;
    }

    public static class CBMediation {
    }
}
