package com.ironsource.adqualitysdk.sdk.bridge;

// Handed the body that ConnectionManager fetched for a URL, or null when it got none.
public interface ResultHandler {
    void onResult(String value);
}
