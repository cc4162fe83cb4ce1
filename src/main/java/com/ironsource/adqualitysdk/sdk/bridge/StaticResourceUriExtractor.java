package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.StaticResource;

import java.util.ArrayList;

import okhttp3.Headers;

public final class StaticResourceUriExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((StaticResource) list.get(0)).uri;
    }
}
