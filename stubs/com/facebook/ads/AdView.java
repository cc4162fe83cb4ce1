// Stand-in for Meta Audience Network's banner view (the ad network's SDK can't be had): its placement and the app's listener.
package com.facebook.ads;

public class AdView implements Ad {
    private final String placementId;
    private AdListener adListener;

    public AdView(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
