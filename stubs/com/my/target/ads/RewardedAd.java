// Stand-in for myTarget's rewarded ad (the ad network's SDK can't be had): the SDK only names it and its listener type.
package com.my.target.ads;

public class RewardedAd {
    public interface RewardedAdListener {
    }
}
