package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import okhttp3.Headers;

import tv.superawesome.sdk.publisher.SAVideoAd;

public final class VideoListenerExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return SAVideoAd.getListener();
    }
}
