package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import okhttp3.Headers;

public final class CreativeIdExtractor4 implements ResultExtractor {

    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((com.inmobi.media.ads.network.common.model.Ad) list.get(0)).getCreativeId();
    }
}
