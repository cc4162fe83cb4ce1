package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastScenarioResourceData;

import java.util.ArrayList;

import okhttp3.Headers;

public final class StaticResourcesExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder session) {
        return ((VastScenarioResourceData) args.get(0)).staticResources;
    }
}
