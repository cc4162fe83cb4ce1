package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

import okhttp3.Headers;

public final class VastExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arguments, Headers.Builder builder) {
        return ((Ad) arguments.get(0)).getVast();
    }
}
