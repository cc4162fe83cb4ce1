package com.ironsource.adqualitysdk.sdk.bridge;

import com.hyprmx.android.sdk.api.data.WebTrafficObject;

import java.util.ArrayList;

import okhttp3.Headers;

public final class WebTrafficUrlsHandler implements ResultExtractor {
    public WebTrafficUrlsHandler() {
    }

    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((WebTrafficObject) arrayList.get(0)).urls;
    }
}
