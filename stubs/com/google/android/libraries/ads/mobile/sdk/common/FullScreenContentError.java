// Stand-in for Google Mobile Ads' next-generation FullScreenContentError (why a full-screen ad
// failed to show; the ad network's SDK can't be had): the code only names its class, so it is
// empty.
package com.google.android.libraries.ads.mobile.sdk.common;

public class FullScreenContentError {
}
