package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import net.pubnative.lite.sdk.HyBid;

// Descriptor of Verve HyBid: it loads when the SDK's HyBid is present and hands out HyBidAdapter.
public final class UnmuteEventSource extends EventSource {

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
        return HyBid.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new HyBidAdapter(StringFog.decrypt("", ""));
    }
}
