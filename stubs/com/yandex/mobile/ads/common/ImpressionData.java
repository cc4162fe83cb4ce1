// Stand-in for Yandex Mobile Ads' ImpressionData (the ad network's SDK can't be had): the raw impression data of a shown ad.
package com.yandex.mobile.ads.common;

public class ImpressionData {
    private final String rawData;

    public ImpressionData(String rawData) {
        this.rawData = rawData;
    }

    public String getRawData() {
        return rawData;
    }
}
