// Stand-in for DT Exchange (FairBid)'s Placement (the ad network's SDK can't be had): the SDK only names it.
package com.fyber.fairbid.sdk.placements;

public class Placement {
}
