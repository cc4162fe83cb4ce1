// Stand-in for Google Mobile Ads' next-generation RequestConfiguration (the app's ad request
// settings; the ad network's SDK can't be had): the code only names its class, so it is empty.
package com.google.android.libraries.ads.mobile.sdk.common;

public class RequestConfiguration {
}
