// Stand-in for Google Mobile Ads' next-generation AdRequest (an ad request; the ad network's SDK
// can't be had): the code only names its class, so it is empty.
package com.google.android.libraries.ads.mobile.sdk.common;

public class AdRequest {
}
