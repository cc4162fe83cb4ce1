package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastMediaFileScenario;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ScenarioCreativeDataGetter implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder objects) {
        return ((VastMediaFileScenario) args.get(0)).vastScenarioCreativeData;
    }
}
