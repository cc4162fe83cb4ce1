// Stand-in for Pangle's express banner view (the ad network's SDK can't be had): keeps the listener for its interactions.
package com.bytedance.sdk.openadsdk.core.bannerexpress;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;

public class BannerExpressView {
    private PAGBannerAdWrapperListener expressInteractionListener;

    public void setExpressInteractionListener(PAGBannerAdWrapperListener expressInteractionListener) {
        this.expressInteractionListener = expressInteractionListener;
    }
}
