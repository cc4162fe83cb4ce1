// Stand-in for DT Exchange (FairBid)'s AdapterPool (the ad network's SDK can't be had): the SDK only names it.
package com.fyber.fairbid.mediation.adapter;

public class AdapterPool {
}
