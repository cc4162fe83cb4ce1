// Stand-in for HyprMX's cached offer (the ad network's SDK can't be had): where the offer's click leads.
package com.hyprmx.android.sdk.api.data;

public class OfferCacheEntity {
    public final String clickThroughUrl;

    public OfferCacheEntity(String clickThroughUrl) {
        this.clickThroughUrl = clickThroughUrl;
    }
}
