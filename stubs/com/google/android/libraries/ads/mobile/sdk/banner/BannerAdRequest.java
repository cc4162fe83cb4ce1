// Stand-in for Google Mobile Ads' next-generation BannerAdRequest (a banner request; the ad
// network's SDK can't be had): the code only names its class, so it is empty.
package com.google.android.libraries.ads.mobile.sdk.banner;

public class BannerAdRequest {
}
