package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.Ad;

import java.util.ArrayList;

import okhttp3.Headers;

public final class PlacementIdExtractor2 implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder session) {
        return ((Ad) args.get(0)).getPlacementId();
    }
}
