package com.ironsource.adqualitysdk.sdk.bridge;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class InterstitialAdListenerSetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        ((InterstitialAd)list.get(0)).setAdEventListener((InterstitialAdEventListener)list.get(1));
        return null;
    }
}
