// Stand-in for DT Exchange (FairBid)'s PlacementType (the ad network's SDK can't be had): the kind of a placement.
package com.fyber.fairbid.ads;

public enum PlacementType {
    INTERSTITIAL, REWARDED, BANNER
}
