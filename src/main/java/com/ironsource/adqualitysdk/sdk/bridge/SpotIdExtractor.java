package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;

import java.util.ArrayList;

import okhttp3.Headers;

public final class SpotIdExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder headers$Builder) {
        return ((InneractiveAdRequest) args.get(0)).getSpotId();
    }
}
