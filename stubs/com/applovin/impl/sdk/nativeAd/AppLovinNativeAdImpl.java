// Stand-in for AppLovin's native ad (the ad network's SDK can't be had): its icon and main image, and the app's event listener.
package com.applovin.impl.sdk.nativeAd;

import android.net.Uri;

public class AppLovinNativeAdImpl {
    private final Uri iconUri;
    private final Uri mainImageUri;
    private AppLovinNativeAdEventListener eventListener;

    public AppLovinNativeAdImpl(Uri iconUri, Uri mainImageUri) {
        this.iconUri = iconUri;
        this.mainImageUri = mainImageUri;
    }

    public Uri getIconUri() {
        return iconUri;
    }

    public Uri getMainImageUri() {
        return mainImageUri;
    }

    public void setEventListener(AppLovinNativeAdEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
