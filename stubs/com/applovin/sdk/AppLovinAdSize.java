// Stand-in for AppLovin's ad size (the ad network's SDK can't be had): the sizes of view ads.
package com.applovin.sdk;

public enum AppLovinAdSize {
    BANNER, LEADER, MREC
}
