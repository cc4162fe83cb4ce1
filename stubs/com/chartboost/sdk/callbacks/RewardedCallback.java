// Stand-in for Chartboost's RewardedCallback (the ad network's SDK can't be had): the SDK only names it.
package com.chartboost.sdk.callbacks;

public interface RewardedCallback {
}
