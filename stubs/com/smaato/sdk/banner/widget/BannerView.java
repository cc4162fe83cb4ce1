// Stand-in for Smaato's BannerView (a banner view; the ad network's SDK can't be had): holds the
// values it is made with.
package com.smaato.sdk.banner.widget;

public class BannerView {
    private final String adSpaceId;

    public BannerView(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }
}
