package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.ArrayList;

import okhttp3.Headers;

public final class CreativeIdExtractor
        implements ResultExtractor {
    public CreativeIdExtractor() {
    }

    @Override
    public final Object call(ArrayList<Object> invocationData, Headers.Builder headers) {
        return ((InterstitialAdBase) invocationData.get(0)).getCreativeId();
    }
}
