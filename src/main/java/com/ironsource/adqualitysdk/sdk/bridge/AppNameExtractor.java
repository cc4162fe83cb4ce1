package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.InPlay.CBInPlay;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AppNameExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        CBInPlay cbInPlay = (CBInPlay) arrayList.get(0);
        return cbInPlay.getAppName();
    }
}
