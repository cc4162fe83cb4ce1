package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ApsAdViewReader implements ResultExtractor {

    @Override
    public final Object call(ArrayList args, Headers.Builder builder) {
        return ((ApsAd) args.get(0)).getAdView();
    }
}
