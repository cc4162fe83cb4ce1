package com.ironsource.adqualitysdk.sdk.bridge;

import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ImpressionDataRawFunction implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder ctx) {
        return ((ImpressionData) args.get(0)).getRawData();
    }
}
