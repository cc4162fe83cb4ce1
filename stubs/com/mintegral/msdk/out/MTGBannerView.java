// Stand-in for Mintegral's MTGBannerView (a banner view, older package; the ad network's SDK can't
// be had): keeps the app's banner listener.
package com.mintegral.msdk.out;

public class MTGBannerView {
    private BannerAdListener bannerAdListener;

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }
}
