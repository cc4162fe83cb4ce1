package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.five_corp.ad.FiveAd;

// Descriptor of FIVE: it loads when the SDK's FiveAd is present and hands out FiveAdAdapter.
public final class HideEventSource extends EventSource {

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
        return FiveAd.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new FiveAdAdapter(StringFog.decrypt("", ""));
    }
}
