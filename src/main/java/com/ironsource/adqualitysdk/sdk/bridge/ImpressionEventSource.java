package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

// Descriptor of DT Exchange's Fyber Marketplace: it loads when the SDK's InneractiveAdSpot is present and hands out DtExchangeAdapter.
public final class ImpressionEventSource extends EventSource {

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
        return InneractiveAdSpot.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new DtExchangeAdapter(StringFog.decrypt("", ""));
    }
}
