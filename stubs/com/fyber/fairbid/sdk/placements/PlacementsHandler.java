// Stand-in for DT Exchange (FairBid)'s PlacementsHandler (the ad network's SDK can't be had): the SDK only names it.
package com.fyber.fairbid.sdk.placements;

public class PlacementsHandler {
}
