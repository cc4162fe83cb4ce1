// Stand-in for InMobi's network ad set (the ad network's SDK can't be had): the ads of one response and whether they reward.
package com.inmobi.media.ads.network.common.model;

import java.util.List;

public class AdSet {
    private final List<Ad> ads;
    private final boolean rewarded;

    public AdSet(List<Ad> ads, boolean rewarded) {
        this.ads = ads;
        this.rewarded = rewarded;
    }

    public List<Ad> getAds() {
        return ads;
    }

    public boolean isRewarded() {
        return rewarded;
    }
}
