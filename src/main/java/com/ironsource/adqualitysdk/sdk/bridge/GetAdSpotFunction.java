package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;

import java.util.ArrayList;

import okhttp3.Headers;

public final class GetAdSpotFunction implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((InneractiveAdViewUnitController) arrayList.get(0)).getAdSpot();
    }
}
