// Stand-in for Yandex Mobile Ads' AdInfo (the ad network's SDK can't be had): the ad unit an ad came from.
package com.yandex.mobile.ads.common;

public class AdInfo {
    private final String adUnitId;

    public AdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
