package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TtAdSdkHandler extends BaseDescriptor {

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return TTAdSdk.class;
    }

    public TtAdSdkHandler(int i) {
        super(i);
    }
}
