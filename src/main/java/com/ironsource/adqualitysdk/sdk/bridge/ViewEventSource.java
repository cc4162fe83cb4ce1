package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.fyber.FairBid;

// Descriptor of DT Exchange's FairBid: it loads when the SDK's FairBid is present and hands out FairBidAdapterRegistry.
public final class ViewEventSource extends EventSource {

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
        return FairBid.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new FairBidAdapterRegistry(StringFog.decrypt("", ""));
    }
}
