// Stand-in for Yandex Mobile Ads's InterstitialAdEventListener (the ad network's SDK can't be had): the SDK only names it.
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
}
