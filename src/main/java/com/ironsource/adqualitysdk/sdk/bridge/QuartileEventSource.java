package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import io.presage.common.PresageSdk;

// Descriptor of Ogury's older SDK (Presage): it loads when the SDK's PresageSdk is present and hands out PresageAdapter.
public final class QuartileEventSource extends EventSource {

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
        return PresageSdk.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new PresageAdapter(StringFog.decrypt("", ""));
    }
}
