// Stand-in for AppLovin's ad type (the ad network's SDK can't be had): a regular ad, or one that rewards its viewer.
package com.applovin.sdk;

public enum AppLovinAdType {
    REGULAR, INCENTIVIZED
}
