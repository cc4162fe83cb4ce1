// Stand-in for HyprMX's PlacementType (the ad network's SDK can't be had): the kind of a placement.
package com.hyprmx.android.sdk.placement;

public enum PlacementType {
    INTERSTITIAL, REWARDED, INVALID, NOT_INITIALIZED
}
