package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.media.ads.network.common.model.Ad;

import java.util.ArrayList;

import okhttp3.Headers;

public final class VastAdExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((Ad) arrayList.get(0)).getWebVast();
    }
}
