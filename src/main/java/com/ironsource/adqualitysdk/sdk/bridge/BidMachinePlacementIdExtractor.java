package com.ironsource.adqualitysdk.sdk.bridge;

import io.bidmachine.AdRequestParameters;

import java.util.ArrayList;

import okhttp3.Headers;

public final class BidMachinePlacementIdExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        // The first element is an AdRequestParameters object
        return ((AdRequestParameters) arrayList.get(0)).getPlacementId();
    }
}
