package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

import java.util.ArrayList;

import okhttp3.Headers;

public final class DynamicLoaderExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return DynamicLoaderFactory.getDynamicLoader();
    }
}
