package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ClickTrackingsGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList values, Headers.Builder headersBuilder) {
        return ((VideoClicks)values.get(0)).clickTrackings;
    }
}
