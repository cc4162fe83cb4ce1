package com.ironsource.adqualitysdk.sdk.bridge;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

import okhttp3.Headers;

public final class GetExtProtoList implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder headers) {
        Ad.Display.Banner banner = (Ad.Display.Banner) args.get(0);
        return banner.getExtProtoList();
    }
}
