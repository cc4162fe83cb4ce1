package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ChartboostDelegateReset implements ResultExtractor {
    @Override
    public final Object call(ArrayList executionContext, Headers.Builder interceptor) {
        ChartboostDelegate currentDelegate = (ChartboostDelegate) (Object) Chartboost.getDelegate();
        Chartboost.setDelegate(new ChartboostDelegateWrapper(currentDelegate));
        return null;
    }
}
