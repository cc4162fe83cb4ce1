package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;

import okhttp3.Headers;

public final class PlacementNameExtractor implements ResultExtractor {
    public PlacementNameExtractor() {
    }

    @Override
    public final Object call(ArrayList<Object> invocationData, Headers.Builder headers) {
        return ((IronSourceBannerLayout) invocationData.get(0)).getPlacementName();
    }
}
