package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.amazon.device.ads.AdRegistration;

// Descriptor of Amazon Publisher Services: it loads when the SDK's AdRegistration is present and hands out AmazonAdapter.
public final class FullscreenEventSource extends EventSource {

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
        return AdRegistration.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new AmazonAdapter(StringFog.decrypt("", ""));
    }
}
