package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

import okhttp3.Headers;

public final class StaticResourceTextParser implements ResultExtractor {
    @Override
    public final Object call(ArrayList input, Headers.Builder model) {
        return ((StaticResource) input.get(0)).getText();
    }
}
