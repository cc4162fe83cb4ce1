// Stand-in for Google Mobile Ads' next-generation InterstitialAdEventCallback (an interstitial's
// callbacks; the ad network's SDK can't be had): the code only names its class, so it is empty.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

public interface InterstitialAdEventCallback {
}
