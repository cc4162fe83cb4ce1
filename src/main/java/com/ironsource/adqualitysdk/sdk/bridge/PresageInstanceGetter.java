package com.ironsource.adqualitysdk.sdk.bridge;

import io.presage.Presage;

import java.util.ArrayList;

import okhttp3.Headers;

public final class PresageInstanceGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return Presage.getInstance();
    }
}
