/*
 * A script handler that ignores its arguments and builder and returns the Chartboost SDK's current
 * delegate from the static getDelegate.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ChartboostDelegateGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder headers$Builder) {
        return Chartboost.getDelegate();
    }
}
