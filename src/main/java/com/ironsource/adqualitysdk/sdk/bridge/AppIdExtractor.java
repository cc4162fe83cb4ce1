package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AppNode;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AppIdExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((AppNode)list.get(0)).getAppId();
    }
}
