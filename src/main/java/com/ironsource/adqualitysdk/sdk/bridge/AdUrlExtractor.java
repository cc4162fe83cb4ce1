package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

import okhttp3.Headers;

public final class AdUrlExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList params, Headers.Builder networkRequestBuilder) {
        return ((AdData) params.get(0)).getURL();
    }
}
