package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ClickThroughUrlExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((InneractiveAdSpot) list.get(0)).getAdContent().getClickThroughUrl();
    }
}
