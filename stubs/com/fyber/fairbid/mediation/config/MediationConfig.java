// Stand-in for DT Exchange (FairBid)'s MediationConfig (the ad network's SDK can't be had): the SDK only names it.
package com.fyber.fairbid.mediation.config;

public class MediationConfig {
}
