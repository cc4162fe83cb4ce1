package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastMediaFileScenario;

import java.util.ArrayList;

import okhttp3.Headers;

public final class VideoClicksExtractor implements ResultExtractor {

    @Override
    public final Object call(ArrayList params, Headers.Builder headers) {
        VastMediaFileScenario info = (VastMediaFileScenario) params.get(0);
        return info.videoClicks;
    }

}
