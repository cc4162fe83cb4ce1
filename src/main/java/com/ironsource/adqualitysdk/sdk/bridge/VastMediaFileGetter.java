package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastScenario;

import java.util.ArrayList;

import okhttp3.Headers;

public final class VastMediaFileGetter implements ResultExtractor{

    @Override
    public final Object call(ArrayList arguments, Headers.Builder companionTracker) {
        VastScenario vastScenario = (VastScenario) arguments.get(0);
        return vastScenario.vastMediaFileScenario;
    }
}
