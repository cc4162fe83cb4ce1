package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;

import okhttp3.Headers;

public final class VastCreativesGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((VastAdSource) arrayList.get(0)).getCreatives();
    }
}
