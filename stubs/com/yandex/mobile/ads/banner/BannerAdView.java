// Stand-in for Yandex Mobile Ads' banner view (the ad network's SDK can't be had): keeps the app's banner event listener.
package com.yandex.mobile.ads.banner;

public class BannerAdView {
    private BannerAdEventListener bannerAdEventListener;

    public void setBannerAdEventListener(BannerAdEventListener bannerAdEventListener) {
        this.bannerAdEventListener = bannerAdEventListener;
    }
}
