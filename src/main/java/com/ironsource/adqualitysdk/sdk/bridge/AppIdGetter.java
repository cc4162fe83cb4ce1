package com.ironsource.adqualitysdk.sdk.bridge;

import com.five_corp.ad.FiveAdConfig;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AppIdGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder item) {
        return ((FiveAdConfig) args.get(0)).appId;
    }
}
