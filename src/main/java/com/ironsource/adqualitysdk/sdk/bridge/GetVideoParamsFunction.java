package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

import okhttp3.Headers;

public final class GetVideoParamsFunction implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((DTBAdResponse) arrayList.get(0)).getDefaultVideoAdsRequestCustomParams();
    }
}
