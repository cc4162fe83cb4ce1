package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import io.bidmachine.AdRequestParameters;

// Descriptor of BidMachine: it loads when the SDK's AdRequestParameters is present and hands out BidMachineAdapter.
public final class RewardEventSource extends EventSource {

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
        return AdRequestParameters.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new BidMachineAdapter(StringFog.decrypt("", ""));
    }
}
