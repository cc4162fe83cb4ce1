package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Extracts the impression tracking URL list from an ad response.
 */
public final class ImpressionUrlExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder context) {
        return ((AdResponse)args.get(0)).getImpressionTrackingUrls();
    }
}
