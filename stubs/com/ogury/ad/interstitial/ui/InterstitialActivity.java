// Stand-in for Ogury's InterstitialActivity (the ad network's SDK can't be had): the SDK only names it.
package com.ogury.ad.interstitial.ui;

public class InterstitialActivity {
}
