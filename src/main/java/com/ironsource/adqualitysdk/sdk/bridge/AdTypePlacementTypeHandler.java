package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.internal.Constants;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdTypePlacementTypeHandler implements ResultExtractor {
    public AdTypePlacementTypeHandler() {
    }

    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((Constants.AdType) arrayList.get(0)).getPlacementType();
    }
}
