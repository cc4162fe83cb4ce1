package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import tv.superawesome.sdk.publisher.SAVideoAd;

// Descriptor of SuperAwesome: it loads when the SDK's SAVideoAd is present and hands out SuperAwesomeAdapter.
public final class LinkedEventSource extends EventSource {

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
        return SAVideoAd.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new SuperAwesomeAdapter(StringFog.decrypt("", ""));
    }
}
