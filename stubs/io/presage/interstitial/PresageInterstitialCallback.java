// Stand-in for Ogury Presage's PresageInterstitialCallback (the ad network's SDK can't be had): the SDK only names it.
package io.presage.interstitial;

public interface PresageInterstitialCallback {
}
