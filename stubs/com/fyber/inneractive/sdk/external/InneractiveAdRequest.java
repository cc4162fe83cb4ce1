// Stand-in for DT Exchange (Fyber Marketplace)'s ad request (the ad network's SDK can't be had): a request for one spot.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
    private final String spotId;

    public InneractiveAdRequest(String spotId) {
        this.spotId = spotId;
    }

    public String getSpotId() {
        return spotId;
    }
}
