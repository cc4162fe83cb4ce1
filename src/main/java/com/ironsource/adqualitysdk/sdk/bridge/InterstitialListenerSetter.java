package com.ironsource.adqualitysdk.sdk.bridge;

import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class InterstitialListenerSetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList executionContext, Headers.Builder interceptor) {
        ((InterstitialAd) executionContext.get(0)).setListener((InterstitialListener) executionContext.get(1));
        return null;
    }
}
