package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ResponseIdCall implements ResultExtractor {
    @Override
    public final Object call(ArrayList executionContext, Headers.Builder interceptor) {
        return ((ResponseInfo) StringUtils.getArg(executionContext, 0, ResponseInfo.class)).getResponseId();
    }
}
