package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ChartboostDelegateCheck implements ResultExtractor {
    @Override
    public final Object call(ArrayList params, Headers.Builder networkRequestBuilder) {
        return Chartboost.getDelegate() instanceof ChartboostDelegateWrapper;
    }
}
