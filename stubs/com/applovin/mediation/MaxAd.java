// Stand-in for AppLovin's MAX ad (the ad network's SDK can't be had): the creative it shows.
package com.applovin.mediation;

public class MaxAd {
    private final String creativeId;

    public MaxAd(String creativeId) {
        this.creativeId = creativeId;
    }

    public String getCreativeId() {
        return creativeId;
    }
}
