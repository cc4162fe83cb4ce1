// Stand-in for DT Exchange (Fyber Marketplace)'s unit controller (the ad network's SDK can't be had): shows a spot's ad through the content controller it selected.
package com.fyber.inneractive.sdk.external;

public class InneractiveUnitController {
    private final InneractiveAdSpot adSpot;
    private final InneractiveContentController selectedContentController;

    /** Becomes the spot's selected unit controller. */
    public InneractiveUnitController(InneractiveAdSpot adSpot, InneractiveContentController selectedContentController) {
        this.adSpot = adSpot;
        this.selectedContentController = selectedContentController;
        adSpot.selectedUnitController = this;
    }

    public InneractiveAdSpot getAdSpot() {
        return adSpot;
    }

    public InneractiveContentController getSelectedContentController() {
        return selectedContentController;
    }
}
