package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.hyprmx.android.sdk.core.HyprMXController;

// Descriptor of HyprMX: it loads when the SDK's HyprMXController is present and hands out HyprMXAdapter.
public final class DismissEventSource extends EventSource {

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
        return HyprMXController.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new HyprMXAdapter(StringFog.decrypt("", ""));
    }
}
