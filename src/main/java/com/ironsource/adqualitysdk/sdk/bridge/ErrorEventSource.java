package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.facebook.ads.AudienceNetworkActivity;

// Descriptor of Meta Audience Network: it loads when the SDK's AudienceNetworkActivity is present and hands out AdsClassRegistry.
public final class ErrorEventSource extends EventSource {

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
        return AudienceNetworkActivity.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new AdsClassRegistry(StringFog.decrypt("", ""));
    }
}
