// Stand-in for Meta Audience Network's InterstitialAdListener (the ad network's SDK can't be had): the SDK only names it.
package com.facebook.ads;

public interface InterstitialAdListener {
}
