package com.ironsource.adqualitysdk.sdk.bridge;

import com.yandex.mobile.ads.video.playback.model.MediaFile;

import java.util.ArrayList;

import okhttp3.Headers;

public final class MediaFileUrlFunction implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder ctx) {
        return ((MediaFile) args.get(0)).getUrl();
    }
}
