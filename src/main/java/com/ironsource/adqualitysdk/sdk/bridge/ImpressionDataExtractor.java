package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.impressionData.ImpressionData;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ImpressionDataExtractor implements ResultExtractor {
    public ImpressionDataExtractor() {
    }

    @Override
    public final Object call(ArrayList<Object> invocationData, Headers.Builder headers) {
        return ((ImpressionData) invocationData.get(0)).getAllData();
    }
}
