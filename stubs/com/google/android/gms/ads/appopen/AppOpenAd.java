// Stand-in for Google Mobile Ads' AppOpenAd (an app-open ad; the ad network's SDK can't be had):
// holds the values it is made with.
package com.google.android.gms.ads.appopen;

public class AppOpenAd {
    private final Object responseInfo;

    public AppOpenAd(Object responseInfo) {
        this.responseInfo = responseInfo;
    }

    public Object getResponseInfo() {
        return responseInfo;
    }
}
