// Stand-in for DT Exchange (FairBid)'s ShowOptions (the ad network's SDK can't be had): the SDK only names it.
package com.fyber.fairbid.ads;

public class ShowOptions {
}
