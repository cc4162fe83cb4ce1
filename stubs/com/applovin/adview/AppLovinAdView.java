// Stand-in for AppLovin's ad view (the ad network's SDK can't be had): its controller.
package com.applovin.adview;

public class AppLovinAdView {
    private final AdViewController adViewController = new AdViewController();

    public AdViewController getAdViewController() {
        return adViewController;
    }
}
