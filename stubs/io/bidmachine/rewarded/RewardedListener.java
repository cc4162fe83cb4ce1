// Stand-in for BidMachine's RewardedListener (the ad network's SDK can't be had): the SDK only names it.
package io.bidmachine.rewarded;

public interface RewardedListener {
}
