package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ApsAdLoaderGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder b) {
        ApsAd ad = (ApsAd) arrayList.get(0);
        return ad.getAdLoader();
    }
}
