// Stand-in for ironSource mediation (LevelPlay)'s placement (the mediation SDK can't be had): its name.
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    public String getPlacementName() {
        return placementName;
    }
}
