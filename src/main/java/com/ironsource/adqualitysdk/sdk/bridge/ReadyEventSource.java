package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.yandex.mobile.ads.common.MobileAds;

// Descriptor of Yandex Mobile Ads: it loads when the SDK's MobileAds is present and hands out ClassLookupRegistry.
public final class ReadyEventSource extends EventSource {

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
        return MobileAds.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new ClassLookupRegistry(StringFog.decrypt("", ""));
    }
}
