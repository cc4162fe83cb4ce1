// Stand-in for Google Mobile Ads' next-generation AdView (a banner view; the ad network's SDK can't
// be had): holds the values it is made with.
package com.google.android.libraries.ads.mobile.sdk.banner;

public class AdView {
    private final BannerAd bannerAd;

    public AdView(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    public BannerAd getBannerAd() {
        return bannerAd;
    }
}
