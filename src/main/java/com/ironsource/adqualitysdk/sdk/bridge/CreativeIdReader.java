package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.api.ApiAdResponse;

import java.util.ArrayList;

import okhttp3.Headers;

public final class CreativeIdReader implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder servers) {
        return ((ApiAdResponse) args.get(0)).getCreativeId();
    }
}
