package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

import okhttp3.Headers;

public final class AdParamsIdGetter implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder objects) {
        return ((AdParams) args.get(0)).getId();
    }
}
