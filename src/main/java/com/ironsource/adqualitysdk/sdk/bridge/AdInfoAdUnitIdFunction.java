package com.ironsource.adqualitysdk.sdk.bridge;

import com.yandex.mobile.ads.common.AdInfo;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdInfoAdUnitIdFunction implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder ctx) {
        return ((AdInfo) args.get(0)).getAdUnitId();
    }
}
