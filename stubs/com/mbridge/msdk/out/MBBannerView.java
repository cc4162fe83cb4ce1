// Stand-in for Mintegral's MBBannerView (a banner view; the ad network's SDK can't be had): keeps
// the app's banner listener.
package com.mbridge.msdk.out;

public class MBBannerView {
    private BannerAdListener bannerAdListener;

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }
}
