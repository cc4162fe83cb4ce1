// Stand-in for DT Exchange (FairBid)'s NetworkAdapter (the ad network's SDK can't be had): the SDK only names it.
package com.fyber.fairbid.mediation.abstr;

public class NetworkAdapter {
}
