package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

import okhttp3.Headers;

public final class FullscreenAdExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((InneractiveAdSpot) arrayList.get(0)).getAdContent().isFullscreenAd();
    }
}
