// Stand-in for myTarget's BaseInterstitialAd (the ad network's SDK can't be had): the SDK only names it.
package com.my.target.ads;

public class BaseInterstitialAd {
}
