// Stand-in for AppLovin's AppLovinSdk (the ad network's SDK can't be had): the SDK only names it.
package com.applovin.sdk;

public class AppLovinSdk {
}
