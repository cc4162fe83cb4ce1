package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

import okhttp3.Headers;

public final class GetVastAdTagUri implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder headers) {
        Wrapper wrapper = (Wrapper) args.get(0);
        return wrapper.getVastAdTagURI();
    }
}
