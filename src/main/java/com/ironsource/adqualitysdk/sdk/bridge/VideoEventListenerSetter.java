package com.ironsource.adqualitysdk.sdk.bridge;

import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class VideoEventListenerSetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder ctx) {
        ((VideoController) args.get(0)).setVideoEventListener((VideoEventListener) args.get(1));
        return null;
    }
}
