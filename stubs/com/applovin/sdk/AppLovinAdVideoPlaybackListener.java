// Stand-in for AppLovin's AppLovinAdVideoPlaybackListener (the ad network's SDK can't be had): the SDK only names it.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
