// Stand-in for AppLovin's broadcast manager (the ad network's SDK can't be had): one per app; names its receivers' type.
package com.applovin.impl.sdk;

import android.content.Context;

public class AppLovinBroadcastManager {
    private static AppLovinBroadcastManager instance;

    public static synchronized AppLovinBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinBroadcastManager();
        }
        return instance;
    }

    public interface Receiver {
    }
}
