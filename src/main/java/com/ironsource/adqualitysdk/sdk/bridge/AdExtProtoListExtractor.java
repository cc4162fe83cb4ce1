package com.ironsource.adqualitysdk.sdk.bridge;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdExtProtoListExtractor implements ResultExtractor {

    @Override
    public final Object call(ArrayList input, Headers.Builder response) {
        return ((Ad) input.get(0)).getExtProtoList();
    }

}
