// Stand-in for Google Mobile Ads' next-generation AdLoadCallback (an ad load's callbacks; the ad
// network's SDK can't be had): the code only names its class, so it is empty.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdLoadCallback {
}
