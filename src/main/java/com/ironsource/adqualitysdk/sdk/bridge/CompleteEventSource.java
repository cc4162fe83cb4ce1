package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import jp.maio.sdk.android.MaioAds;

// Descriptor of maio: it loads when the SDK's MaioAds is present and hands out MaioClassResolver.
public final class CompleteEventSource extends EventSource {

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
        return MaioAds.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new MaioClassResolver(StringFog.decrypt("", ""));
    }
}
