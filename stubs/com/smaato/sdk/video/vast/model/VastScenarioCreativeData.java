// Stand-in for Smaato's VastScenarioCreativeData (a creative's ids; the ad network's SDK can't be
// had): holds the values it is made with.
package com.smaato.sdk.video.vast.model;

public class VastScenarioCreativeData {
    public final String id;
    public final String adId;

    public VastScenarioCreativeData(String id, String adId) {
        this.id = id;
        this.adId = adId;
    }
}
