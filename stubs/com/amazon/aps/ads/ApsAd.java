// Stand-in for Amazon Publisher Services' ApsAd (a loaded bid ad; the ad network's SDK can't be
// had): holds the values it is made with.
package com.amazon.aps.ads;

import android.view.View;

public class ApsAd {
    private final Object apsAdFormat;
    private final Object adLoader;
    private final Object apsAdRequest;
    private final View adView;
    private final String bidInfo;
    private final String pricePoint;
    private final String slotUuid;

    public ApsAd(Object apsAdFormat, Object adLoader, Object apsAdRequest, View adView, String bidInfo,
            String pricePoint, String slotUuid) {
        this.apsAdFormat = apsAdFormat;
        this.adLoader = adLoader;
        this.apsAdRequest = apsAdRequest;
        this.adView = adView;
        this.bidInfo = bidInfo;
        this.pricePoint = pricePoint;
        this.slotUuid = slotUuid;
    }

    public Object getApsAdFormat() {
        return apsAdFormat;
    }

    public Object getAdLoader() {
        return adLoader;
    }

    public Object getApsAdRequest() {
        return apsAdRequest;
    }

    public View getAdView() {
        return adView;
    }

    public String getBidInfo() {
        return bidInfo;
    }

    public String getPricePoint() {
        return pricePoint;
    }

    public String getSlotUuid() {
        return slotUuid;
    }
}
