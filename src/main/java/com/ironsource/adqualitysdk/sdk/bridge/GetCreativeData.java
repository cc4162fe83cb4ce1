package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

import okhttp3.Headers;

public final class GetCreativeData implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder headers) {
        CreativeParams ad = (CreativeParams) args.get(0);
        return ad.getCreativeData();
    }
}
