package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class BannerViewExtractor implements ResultExtractor {
    public BannerViewExtractor() {
    }

    @Override
    public final Object call(ArrayList<Object> invocationData, Headers.Builder headers) {
        return ((PAGBannerAd) invocationData.get(0)).getBannerView();
    }
}
