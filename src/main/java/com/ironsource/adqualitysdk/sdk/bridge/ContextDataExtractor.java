package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.media.ads.network.common.model.Ad;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ContextDataExtractor implements ResultExtractor {
    public ContextDataExtractor() {
    }

    @Override
    public final Object call(ArrayList<Object> invocationData, Headers.Builder headers) {
        return ((Ad) invocationData.get(0)).getContextData();
    }
}
