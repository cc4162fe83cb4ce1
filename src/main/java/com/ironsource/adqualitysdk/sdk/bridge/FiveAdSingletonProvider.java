package com.ironsource.adqualitysdk.sdk.bridge;

import com.five_corp.ad.FiveAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class FiveAdSingletonProvider implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder context) {
        return FiveAd.getSingleton();
    }
}
