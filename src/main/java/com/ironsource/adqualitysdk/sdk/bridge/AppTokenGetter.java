package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.HyBid;

import okhttp3.Headers;

public final class AppTokenGetter implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder objects) {
        return HyBid.getAppToken();
    }
}
