package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Wraps the Chartboost delegate taken from the runtime arguments.
 */
public final class ChartboostDelegateExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder context) {
        ChartboostDelegate delegate = (ChartboostDelegate) args.get(0);
        return new ChartboostDelegateWrapper(delegate);
    }
}
