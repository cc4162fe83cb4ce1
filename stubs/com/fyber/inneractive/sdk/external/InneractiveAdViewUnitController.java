// Stand-in for DT Exchange (Fyber Marketplace)'s banner unit controller (the ad network's SDK can't be had): a unit controller for an ad view.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdViewUnitController extends InneractiveUnitController {
    public InneractiveAdViewUnitController(InneractiveAdSpot adSpot, InneractiveContentController selectedContentController) {
        super(adSpot, selectedContentController);
    }
}
