package com.ironsource.adqualitysdk.sdk.bridge;

// Told how an HTTP request that ResultTask sent ended.
public interface ResultCallback {
    void onSuccess(HttpResult result);

    void onError(HttpResult result, String message);
}
