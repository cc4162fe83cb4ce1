// Stand-in for Ogury Presage's InterstitialActivity (the ad network's SDK can't be had): the SDK only names it.
package io.presage.interstitial.ui;

public class InterstitialActivity {
}
