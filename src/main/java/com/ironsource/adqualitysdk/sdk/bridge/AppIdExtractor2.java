package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.FairBid;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AppIdExtractor2 implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((FairBid.AdsConfig) list.get(0)).appId;
    }
}
