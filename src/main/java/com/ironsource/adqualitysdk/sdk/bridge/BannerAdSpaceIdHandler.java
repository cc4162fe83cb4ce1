package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class BannerAdSpaceIdHandler implements ResultExtractor {
    public BannerAdSpaceIdHandler() {
    }

    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((BannerView) arrayList.get(0)).getAdSpaceId();
    }
}
