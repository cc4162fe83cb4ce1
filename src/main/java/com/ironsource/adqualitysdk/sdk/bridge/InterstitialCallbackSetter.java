package com.ironsource.adqualitysdk.sdk.bridge;

import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

import java.util.ArrayList;

import okhttp3.Headers;

public final class InterstitialCallbackSetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        PresageInterstitial interstitial = (PresageInterstitial) arrayList.get(0);
        PresageInterstitialCallback callback = (PresageInterstitialCallback) arrayList.get(1);

        interstitial.setInterstitialCallback(callback);

        return null;
    }
}
