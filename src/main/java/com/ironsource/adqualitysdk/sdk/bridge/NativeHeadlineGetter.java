package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class NativeHeadlineGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((NativeContentAdView) StringUtils.getArg(arrayList, 0, NativeContentAdView.class)).getHeadlineView();
    }
}
