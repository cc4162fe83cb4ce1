// Stand-in for Liftoff Vungle (legacy SDK)'s Advertisement (the ad network's SDK can't be had): an ad's campaign, market id and the files it downloads.
package com.vungle.warren.model;

import java.util.Map;

public class Advertisement {
    private final String campaign;
    private final String adMarketId;
    private final Map<String, String> downloadableUrls;

    public Advertisement(String campaign, String adMarketId, Map<String, String> downloadableUrls) {
        this.campaign = campaign;
        this.adMarketId = adMarketId;
        this.downloadableUrls = downloadableUrls;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getAdMarketId() {
        return adMarketId;
    }

    public Map<String, String> getDownloadableUrls() {
        return downloadableUrls;
    }
}
