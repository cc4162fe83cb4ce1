package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastCompanionScenario;

import java.util.ArrayList;

import okhttp3.Headers;

public final class CompanionClickThroughReader implements ResultExtractor {

    @Override
    public final Object call(ArrayList args, Headers.Builder target) {
        return ((VastCompanionScenario) args.get(0)).companionClickThrough;
    }
}
