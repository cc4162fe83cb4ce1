package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class SetAdListenerFunction implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        ((AdView) arrayList.get(0)).setAdListener((AdListener) arrayList.get(1));
        return null;
    }
}
