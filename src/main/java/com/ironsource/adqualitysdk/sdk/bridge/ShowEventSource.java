package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.mediationsdk.IronSource;

// Descriptor of LevelPlay (ironSource mediation): it loads when the SDK's IronSource is present and hands out LevelPlayAdapter.
public final class ShowEventSource extends EventSource {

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
        return IronSource.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new LevelPlayAdapter(StringFog.decrypt("", ""));
    }
}
