// Stand-in for myTarget's interstitial ad (the ad network's SDK can't be had): the SDK only names it and its listener type.
package com.my.target.ads;

public class InterstitialAd {
    public interface InterstitialAdListener {
    }
}
