package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.inmobi.ads.AdUnit;

// Descriptor of InMobi: it loads when the SDK's AdUnit is present and hands out InMobiAdapter.
public final class ExpandEventSource extends EventSource {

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
        return AdUnit.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new InMobiAdapter(StringFog.decrypt("", ""));
    }
}
