// Stand-in for HyprMX's controller (the ad network's SDK can't be had): holds the controller of the app's placements.
package com.hyprmx.android.sdk.core;

public class HyprMXController {
    private final Object placementController;

    public HyprMXController(Object placementController) {
        this.placementController = placementController;
    }

    public Object getPlacementController() {
        return placementController;
    }
}
