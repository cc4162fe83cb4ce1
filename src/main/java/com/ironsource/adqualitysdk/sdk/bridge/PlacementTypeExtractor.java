package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.internal.adapters.AdAdapter;

import java.util.ArrayList;

import okhttp3.Headers;

public final class PlacementTypeExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        AdAdapter adAdapter = (AdAdapter) arrayList.get(0);
        return adAdapter.getPlacementType();
    }
}
