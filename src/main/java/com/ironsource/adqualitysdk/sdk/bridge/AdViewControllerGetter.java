package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.adview.AppLovinAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdViewControllerGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((AppLovinAdView) arrayList.get(0)).getAdViewController();
    }
}
