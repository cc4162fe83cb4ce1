package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.AdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class PlacementIdExtractor3 implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder items) {
        return ((AdView) args.get(0)).getPlacementId();
    }
}
