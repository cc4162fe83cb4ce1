// Stand-in for DT Exchange (FairBid)'s RewardedListener (the ad network's SDK can't be had): the SDK only names it.
package com.fyber.fairbid.ads.rewarded;

public interface RewardedListener {
}
