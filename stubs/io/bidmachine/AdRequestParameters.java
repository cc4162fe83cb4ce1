// Stand-in for BidMachine's ad request parameters (the ad network's SDK can't be had): the placement an ad is asked for.
package io.bidmachine;

public class AdRequestParameters {
    private final String placementId;

    public AdRequestParameters(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
