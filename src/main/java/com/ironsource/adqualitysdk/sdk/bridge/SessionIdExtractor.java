package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.ArrayList;

import okhttp3.Headers;

public final class SessionIdExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args,
                             Headers.Builder headersBuilder) {
        return ((InterstitialAdBase) args.get(0)).getSessionId();
    }
}
