package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.chartboost.sdk.Chartboost;

// Descriptor of Chartboost: it loads when the SDK's Chartboost is present and hands out ChartboostAdapter.
public final class StartEventSource extends EventSource {

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final String getId() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return Chartboost.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new ChartboostAdapter(StringFog.decrypt("", ""));
    }
}
