package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdUnitExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((AdPayload)list.get(0)).adUnit();
    }
}
