// Stand-in for Ogury's OguryInterstitialAdListener (the ad network's SDK can't be had): the SDK only names it.
package com.ogury.ad;

public interface OguryInterstitialAdListener {
}
