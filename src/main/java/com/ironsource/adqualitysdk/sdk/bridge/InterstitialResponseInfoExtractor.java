package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class InterstitialResponseInfoExtractor implements ResultExtractor {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public final Object call(ArrayList arrayList, Headers.Builder headers$Builder) {
        return ((InterstitialAd) BaseCommand.getArgument(arrayList, 0, InterstitialAd.class)).getResponseInfo();
    }
}
