package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import okhttp3.Headers;

public interface NativeApiCall {
    Object invoke2(EventItem executionContext, String str, ArrayList<Object> arrayList, Headers.Builder builder, EvalContext evalContext);
}
