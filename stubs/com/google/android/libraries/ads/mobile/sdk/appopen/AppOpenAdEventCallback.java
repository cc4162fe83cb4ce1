// Stand-in for Google Mobile Ads' next-generation AppOpenAdEventCallback (an app-open ad's
// callbacks; the ad network's SDK can't be had): the code only names its class, so it is empty.
package com.google.android.libraries.ads.mobile.sdk.appopen;

public interface AppOpenAdEventCallback {
}
