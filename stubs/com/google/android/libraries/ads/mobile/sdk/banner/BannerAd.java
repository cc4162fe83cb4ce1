// Stand-in for Google Mobile Ads' next-generation BannerAd (a loaded banner; the ad network's SDK
// can't be had): holds the values it is made with.
package com.google.android.libraries.ads.mobile.sdk.banner;

public class BannerAd {
    private final AdSize adSize;

    public BannerAd(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
