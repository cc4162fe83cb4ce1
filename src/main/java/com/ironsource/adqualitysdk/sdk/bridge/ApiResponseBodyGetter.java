package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.api.ApiAdResponse;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ApiResponseBodyGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((ApiAdResponse) arrayList.get(0)).getBody();
    }
}
