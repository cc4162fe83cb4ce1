package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.ArrayList;

import okhttp3.Headers;

public final class IdGetter implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder objects) {
        return ((VastScenarioCreativeData) args.get(0)).id;
    }
}
