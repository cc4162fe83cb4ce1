package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.media.ads.network.common.model.AdSet;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdsExtractor implements ResultExtractor {
    public AdsExtractor() {
    }

    @Override
    public final Object call(ArrayList<Object> invocationData, Headers.Builder headers) {
        return ((AdSet) invocationData.get(0)).getAds();
    }
}
