package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.ArrayList;

import okhttp3.Headers;

public final class InterstitialSpaceExtractor implements ResultExtractor {

    @Override
    public Object call(ArrayList args, Headers.Builder builder) {
        return ((InterstitialAdBase) args.get(0)).getAdSpaceId();
    }
}
