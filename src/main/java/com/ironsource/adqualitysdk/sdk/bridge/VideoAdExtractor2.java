package com.ironsource.adqualitysdk.sdk.bridge;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

import okhttp3.Headers;

public final class VideoAdExtractor2 implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((Ad) arrayList.get(0)).getVideo();
    }
}
