// Stand-in for Meta Audience Network's AdPlacementType (the ad network's SDK can't be had): the SDK only names it.
package com.facebook.ads.internal.protocol;

public class AdPlacementType {
}
