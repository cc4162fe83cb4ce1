// Stand-in for Google Mobile Ads' next-generation ResponseInfo (how an ad was served; the ad
// network's SDK can't be had): holds the values it is made with.
package com.google.android.libraries.ads.mobile.sdk.common;

public class ResponseInfo {
    private final String responseId;
    private final AdSourceResponseInfo loadedAdSourceResponseInfo;

    public ResponseInfo(String responseId, AdSourceResponseInfo loadedAdSourceResponseInfo) {
        this.responseId = responseId;
        this.loadedAdSourceResponseInfo = loadedAdSourceResponseInfo;
    }

    public String getResponseId() {
        return responseId;
    }

    public AdSourceResponseInfo getLoadedAdSourceResponseInfo() {
        return loadedAdSourceResponseInfo;
    }
}
