package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdContentExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder headers$Builder) {
        return ((InneractiveAdSpot) args.get(0)).getAdContent();
    }
}
