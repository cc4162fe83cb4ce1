// Stand-in for Amazon Publisher Services' DTBAdSize (the size and slot of a bid request; the ad
// network's SDK can't be had): holds the values it is made with.
package com.amazon.device.ads;

import org.json.JSONObject;

public class DTBAdSize {
    private final Object dtbAdType;
    private final boolean interstitialAd;
    private final JSONObject pubSettings;
    private final String slotUUID;

    public DTBAdSize(Object dtbAdType, boolean interstitialAd, JSONObject pubSettings, String slotUUID) {
        this.dtbAdType = dtbAdType;
        this.interstitialAd = interstitialAd;
        this.pubSettings = pubSettings;
        this.slotUUID = slotUUID;
    }

    public Object getDTBAdType() {
        return dtbAdType;
    }

    public boolean isInterstitialAd() {
        return interstitialAd;
    }

    public JSONObject getPubSettings() {
        return pubSettings;
    }

    public String getSlotUUID() {
        return slotUUID;
    }
}
