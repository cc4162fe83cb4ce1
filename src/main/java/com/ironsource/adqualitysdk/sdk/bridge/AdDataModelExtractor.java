package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.ads.AdContainer;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdDataModelExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList params, Headers.Builder networkRequestBuilder) {
        return ((AdContainer) params.get(0)).getDataModel();
    }
}
