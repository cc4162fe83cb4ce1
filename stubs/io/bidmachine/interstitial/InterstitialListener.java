// Stand-in for BidMachine's InterstitialListener (the ad network's SDK can't be had): the SDK only names it.
package io.bidmachine.interstitial;

public interface InterstitialListener {
}
