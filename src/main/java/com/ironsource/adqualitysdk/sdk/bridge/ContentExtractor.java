package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.media.ads.network.common.model.ContextData;

import java.util.ArrayList;

import okhttp3.Headers;

// Extracts advertised content (ad content) from the list
public final class ContentExtractor implements ResultExtractor {

    @Override
    public Object call(ArrayList args, Headers.Builder builder) {
        return ((ContextData) args.get(0)).getAdvertisedContent();
    }
}
