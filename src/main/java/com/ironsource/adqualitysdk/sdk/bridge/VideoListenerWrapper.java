package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

import okhttp3.Headers;

public final class VideoListenerWrapper implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return new VideoAdListenerWrapper((VideoAdListener) list.get(0));
    }
}
