package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.vungle.ads.internal.network.VungleApiClient;

public final class VungleClientDescriptor extends BaseDescriptor {
    @Override
    public final EventPayload createHandler() {
        return new NamedHandler(StringFog.decrypt("", ""));
    }

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return VungleApiClient.class;
    }

    public VungleClientDescriptor(int classId) {
        super(classId);
    }
}
