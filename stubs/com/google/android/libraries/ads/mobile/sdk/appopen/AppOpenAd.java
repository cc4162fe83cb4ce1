// Stand-in for Google Mobile Ads' next-generation AppOpenAd (an app-open ad; the ad network's SDK
// can't be had): the code only names its class, so it is empty.
package com.google.android.libraries.ads.mobile.sdk.appopen;

public class AppOpenAd {
}
