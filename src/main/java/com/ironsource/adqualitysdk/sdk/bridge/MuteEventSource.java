package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.smaato.sdk.core.SmaatoSdk;

// Descriptor of Smaato: it loads when the SDK's SmaatoSdk is present and hands out SmaatoAdapter.
public final class MuteEventSource extends EventSource {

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
        return SmaatoSdk.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new SmaatoAdapter(StringFog.decrypt("", ""));
    }
}
