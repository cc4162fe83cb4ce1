package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.InLine;

import okhttp3.Headers;

public final class CreativesGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList values, Headers.Builder headersBuilder) {
        return ((InLine)values.get(0)).getCreatives();
    }
}
