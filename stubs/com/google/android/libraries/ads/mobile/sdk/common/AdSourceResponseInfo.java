// Stand-in for Google Mobile Ads' next-generation AdSourceResponseInfo (the ad source that served
// an ad; the ad network's SDK can't be had): holds the values it is made with.
package com.google.android.libraries.ads.mobile.sdk.common;

public class AdSourceResponseInfo {
    private final String name;

    public AdSourceResponseInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
