// Stand-in for Google Mobile Ads' next-generation InterstitialAd (a loaded interstitial; the ad
// network's SDK can't be had): holds the values it is made with.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public class InterstitialAd {
    private final ResponseInfo responseInfo;

    public InterstitialAd(ResponseInfo responseInfo) {
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
