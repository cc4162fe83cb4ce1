package com.ironsource.adqualitysdk.sdk.bridge;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdomainReader implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder servers) {
        return ((Ad) args.get(0)).getAdomain(((Integer) args.get(1)).intValue());
    }
}
