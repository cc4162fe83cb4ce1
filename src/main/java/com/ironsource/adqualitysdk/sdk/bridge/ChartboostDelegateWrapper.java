package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.ChartboostDelegate;

public final class ChartboostDelegateWrapper extends ChartboostDelegate implements ConnectorProvider {
    public final ChartboostDelegate delegate;

    @Override
    public final Object getWrapped() {
        return this.delegate;
    }

    public ChartboostDelegateWrapper(ChartboostDelegate delegate) {
        this.delegate = delegate;
    }
}
