package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.FairBid;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdsConfigStoreExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((FairBid.AdsConfig) list.get(0)).store;
    }
}
