package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.mediation.MediationManager;

import java.util.ArrayList;

import okhttp3.Headers;

public final class PlacementsHandlerExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args,
                             Headers.Builder headersBuilder) {
        return ((MediationManager) args.get(0)).getPlacementsHandler();
    }
}
