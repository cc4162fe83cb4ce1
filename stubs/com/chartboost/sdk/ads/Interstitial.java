// Stand-in for Chartboost's Interstitial (the ad network's SDK can't be had): the SDK only names it.
package com.chartboost.sdk.ads;

public class Interstitial {
}
