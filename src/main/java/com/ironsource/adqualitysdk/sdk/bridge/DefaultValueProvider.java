package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.g;

import java.util.ArrayList;

import okhttp3.Headers;

public final class DefaultValueProvider implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder headers$Builder) {
        return g.d;
    }
}
