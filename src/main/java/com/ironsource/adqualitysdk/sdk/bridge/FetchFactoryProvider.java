package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBFetchFactory;

import java.util.ArrayList;

import okhttp3.Headers;

public final class FetchFactoryProvider implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder builder) {
        return DTBFetchFactory.getInstance();
    }
}
