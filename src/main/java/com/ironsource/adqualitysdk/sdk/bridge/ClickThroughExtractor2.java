package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

import okhttp3.Headers;

public final class ClickThroughExtractor2 implements ResultExtractor {
    @Override
    public final Object call(ArrayList args,
                             Headers.Builder headersBuilder) {
        return ((VideoClicks) args.get(0)).getClickThrough();
    }
}
