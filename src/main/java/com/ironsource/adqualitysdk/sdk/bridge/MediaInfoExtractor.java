package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class MediaInfoExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args,
                             Headers.Builder headersBuilder) {
        return ((PangleAd) args.get(0)).getMediaExtraInfo();
    }
}
