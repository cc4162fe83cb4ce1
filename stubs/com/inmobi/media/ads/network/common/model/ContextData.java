// Stand-in for InMobi's ad context data (the ad network's SDK can't be had): what an ad advertises.
package com.inmobi.media.ads.network.common.model;

public class ContextData {
    private final String advertisedContent;

    public ContextData(String advertisedContent) {
        this.advertisedContent = advertisedContent;
    }

    public String getAdvertisedContent() {
        return advertisedContent;
    }
}
