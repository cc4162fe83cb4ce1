// Stand-in for Verve's HyBid CreativeParams (a VPAID creative's parameters; the ad network's SDK
// can't be had): holds the values it is made with.
package net.pubnative.lite.sdk.vpaid.models.vpaid;

public class CreativeParams {
    private final String creativeData;
    private final String environmentVars;

    public CreativeParams(String creativeData, String environmentVars) {
        this.creativeData = creativeData;
        this.environmentVars = environmentVars;
    }

    public String getCreativeData() {
        return creativeData;
    }

    public String getEnvironmentVars() {
        return environmentVars;
    }
}
