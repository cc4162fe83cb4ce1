package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

import okhttp3.Headers;

public final class VastWrapperCreativesCall implements ResultExtractor {
    @Override
    public final Object call(ArrayList executionContext, Headers.Builder interceptor) {
        return ((Wrapper) executionContext.get(0)).getCreatives();
    }
}
