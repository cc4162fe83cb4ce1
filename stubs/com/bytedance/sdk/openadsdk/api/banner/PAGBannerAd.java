// Stand-in for Pangle's banner ad (the ad network's SDK can't be had): its view and the app's interaction listener.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;

public class PAGBannerAd {
    private final View bannerView;
    private PAGBannerAdInteractionListener adInteractionListener;

    public PAGBannerAd(View bannerView) {
        this.bannerView = bannerView;
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener adInteractionListener) {
        this.adInteractionListener = adInteractionListener;
    }
}
