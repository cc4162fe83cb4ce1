package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ApsBidInfoCall implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder builder) {
        ApsAd ad = (ApsAd) args.get(0);
        return ad.getBidInfo();
    }
}
