// Stand-in for Amazon Publisher Services' DTBAdResponse (the answer to a bid request; the ad
// network's SDK can't be had): holds the values it is made with. The price points are looked up by
// ad size.
package com.amazon.device.ads;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    private final String bidId;
    private final String crid;
    private final List<DTBAdSize> dtbAds;
    private final Map<DTBAdSize, String> pricePoints;
    private final Bundle renderingBundle;
    private final Map<String, String> renderingMap;
    private final Map<String, String> defaultVideoAdsRequestCustomParams;
    private final String impressionUrl;

    public DTBAdResponse(String bidId, String crid, List<DTBAdSize> dtbAds, Map<DTBAdSize, String> pricePoints,
            Bundle renderingBundle, Map<String, String> renderingMap,
            Map<String, String> defaultVideoAdsRequestCustomParams, String impressionUrl) {
        this.bidId = bidId;
        this.crid = crid;
        this.dtbAds = dtbAds;
        this.pricePoints = pricePoints;
        this.renderingBundle = renderingBundle;
        this.renderingMap = renderingMap;
        this.defaultVideoAdsRequestCustomParams = defaultVideoAdsRequestCustomParams;
        this.impressionUrl = impressionUrl;
    }

    public String getBidId() {
        return bidId;
    }

    public String getCrid() {
        return crid;
    }

    public List<DTBAdSize> getDTBAds() {
        return dtbAds;
    }

    public String getPricePoints(DTBAdSize adSize) {
        return pricePoints.get(adSize);
    }

    public Bundle getRenderingBundle() {
        return renderingBundle;
    }

    public Map<String, String> getRenderingMap() {
        return renderingMap;
    }

    public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
        return defaultVideoAdsRequestCustomParams;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }
}
