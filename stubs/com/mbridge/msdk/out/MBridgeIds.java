// Stand-in for Mintegral's MBridgeIds (the ids of an ad placement; the ad network's SDK can't be
// had): holds the values it is made with.
package com.mbridge.msdk.out;

public class MBridgeIds {
    private final String placementId;

    public MBridgeIds(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
