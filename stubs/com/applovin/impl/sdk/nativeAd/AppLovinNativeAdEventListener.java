// Stand-in for AppLovin's AppLovinNativeAdEventListener (the ad network's SDK can't be had): the SDK only names it.
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdEventListener {
}
