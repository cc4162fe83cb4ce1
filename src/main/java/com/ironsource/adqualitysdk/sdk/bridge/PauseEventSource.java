package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.moloco.sdk.publisher.Moloco;

// Descriptor of Moloco: it loads when the SDK's Moloco is present and hands out MolocoClassResolver.
public final class PauseEventSource extends EventSource {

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
        return Moloco.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new MolocoClassResolver(StringFog.decrypt("", ""));
    }
}
