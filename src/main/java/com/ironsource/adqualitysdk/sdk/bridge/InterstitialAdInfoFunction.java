package com.ironsource.adqualitysdk.sdk.bridge;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class InterstitialAdInfoFunction implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder ctx) {
        return ((InterstitialAd) args.get(0)).getInfo();
    }
}
