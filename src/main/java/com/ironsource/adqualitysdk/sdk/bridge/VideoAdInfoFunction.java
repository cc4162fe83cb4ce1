package com.ironsource.adqualitysdk.sdk.bridge;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class VideoAdInfoFunction implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder ctx) {
        return ((VideoAd) args.get(0)).getInfo();
    }
}
