// Stand-in for ironSource mediation (LevelPlay)'s banner layout (the mediation SDK can't be had): the placement it shows.
package com.ironsource.mediationsdk;

public class IronSourceBannerLayout {
    private final String placementName;

    public IronSourceBannerLayout(String placementName) {
        this.placementName = placementName;
    }

    public String getPlacementName() {
        return placementName;
    }
}
