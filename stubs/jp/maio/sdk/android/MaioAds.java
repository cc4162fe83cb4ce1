// Stand-in for maio's entry point (the ad network's SDK can't be had): keeps the app's listener; tells the stand-in's own SDK version.
package jp.maio.sdk.android;

public final class MaioAds {
    private static final String SDK_VERSION = "0.0.0";
    private static MaioAdsListenerInterface listener;

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface maioAdsListener) {
        listener = maioAdsListener;
    }
}
