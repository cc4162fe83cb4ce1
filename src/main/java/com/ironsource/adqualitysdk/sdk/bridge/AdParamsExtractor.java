package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

import okhttp3.Headers;

public final class AdParamsExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((AdParams) list.get(0)).getAdParams();
    }
}
