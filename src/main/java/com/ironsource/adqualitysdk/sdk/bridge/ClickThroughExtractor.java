package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ClickThroughExtractor implements ResultExtractor {

    @Override
    public final Object call(ArrayList params, Headers.Builder headers) {
        VideoClicks clicks = (VideoClicks) params.get(0);
        return clicks.clickThrough;
    }

}
