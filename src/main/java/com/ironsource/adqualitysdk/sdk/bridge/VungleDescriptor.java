package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.vungle.warren.VungleApiClient;

public final class VungleDescriptor extends BaseDescriptor {
    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return VungleApiClient.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new PayloadImpl(StringFog.decrypt("", ""));
    }

    public VungleDescriptor(int i) {
        super(i);
    }
}
