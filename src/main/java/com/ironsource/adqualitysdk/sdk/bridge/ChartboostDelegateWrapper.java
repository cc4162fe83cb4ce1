package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.ChartboostDelegate;

public final class ChartboostDelegateWrapper extends ChartboostDelegate implements CallbackWrapper {
    public final ChartboostDelegate delegate;

    @Override
    public final Object getDelegate() {
        return this.delegate;
    }

    public ChartboostDelegateWrapper(ChartboostDelegate delegate) {
        this.delegate = delegate;
    }
}
