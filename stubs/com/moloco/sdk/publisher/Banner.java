// Stand-in for Moloco's banner (the ad network's SDK can't be had): keeps the app's show listener.
package com.moloco.sdk.publisher;

public class Banner {
    private BannerAdShowListener adShowListener;

    public void setAdShowListener(BannerAdShowListener adShowListener) {
        this.adShowListener = adShowListener;
    }
}
