package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.sdk.Ogury;

// Descriptor of Ogury: it loads when the SDK's Ogury is present and hands out OguryAdNetworkAdapter.
public final class ProgressEventSource extends EventSource {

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
        return Ogury.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new OguryAdNetworkAdapter(StringFog.decrypt("", ""));
    }
}
