// Stand-in for Unity Ads' entry point (the ad network's SDK can't be had): keeps the app's listeners; tells the stand-in's own version.
package com.unity3d.ads;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class UnityAds {
    private static final String VERSION = "0.0.0";
    private static final Set<IUnityAdsListener> listeners = new CopyOnWriteArraySet<>();
    private static IUnityAdsListener listener;

    public static String getVersion() {
        return VERSION;
    }

    /** The listener set last with setListener. */
    public static IUnityAdsListener getListener() {
        return listener;
    }

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static void addListener(IUnityAdsListener unityAdsListener) {
        listeners.add(unityAdsListener);
    }

    public static void removeListener(IUnityAdsListener unityAdsListener) {
        listeners.remove(unityAdsListener);
    }
}
