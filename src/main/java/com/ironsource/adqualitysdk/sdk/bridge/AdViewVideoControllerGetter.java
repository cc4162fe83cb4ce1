package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdViewVideoControllerGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((AdView) StringUtils.argument(arrayList, 0, AdView.class)).getVideoController();
    }
}
