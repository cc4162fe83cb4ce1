// Stand-in for DT Exchange (FairBid)'s AdapterConfiguration (the ad network's SDK can't be had): the SDK only names it.
package com.fyber.fairbid.mediation.adapter;

public class AdapterConfiguration {
}
