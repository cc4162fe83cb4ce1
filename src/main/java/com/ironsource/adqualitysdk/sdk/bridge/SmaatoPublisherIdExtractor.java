package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.SmaatoSdk;

import java.util.ArrayList;

import okhttp3.Headers;

public final class SmaatoPublisherIdExtractor implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder builder) {
        return SmaatoSdk.getPublisherId();
    }
}
