package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;

// Descriptor of Google Mobile Ads' next-generation SDK: it loads when the SDK's MobileAds is present and hands out AdMobAdapterFactory.
public final class MobileAdsProbe extends EventSource {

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
        return new AdMobAdapterFactory(StringFog.decrypt("", ""));
    }
}
