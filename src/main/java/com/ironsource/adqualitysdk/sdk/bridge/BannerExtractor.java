package com.ironsource.adqualitysdk.sdk.bridge;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

import okhttp3.Headers;

public final class BannerExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder session) {
        return ((Ad.Display) args.get(0)).getBanner();
    }
}
