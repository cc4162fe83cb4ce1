// Stand-in for DT Exchange (Fyber Marketplace)'s UnitDisplayType (the ad network's SDK can't be had): how an ad unit is shown.
package com.fyber.inneractive.sdk.config.enums;

public enum UnitDisplayType {
    DEFAULT, SQUARE, INTERSTITIAL, VERTICAL, LANDSCAPE, MRECT, REWARDED, BANNER
}
