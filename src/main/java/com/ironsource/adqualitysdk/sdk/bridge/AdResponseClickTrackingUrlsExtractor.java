package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdResponseClickTrackingUrlsExtractor implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder builder) {
        return ((AdResponse) args.get(0)).getClickTrackingUrls();
    }
}
