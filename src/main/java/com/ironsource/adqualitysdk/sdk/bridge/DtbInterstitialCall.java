package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

import okhttp3.Headers;

public final class DtbInterstitialCall implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder builder) {
        DTBAdSize adSize = (DTBAdSize) args.get(0);
        return adSize.isInterstitialAd();
    }
}
