package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.qq.e.comm.managers.GDTAdSdk;

// Descriptor of Tencent GDT: it loads when the SDK's GDTAdSdk is present and hands out GdtAdapter.
public final class GroupEndEventSource extends EventSource {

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
        return GDTAdSdk.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new GdtAdapter(StringFog.decrypt("", ""));
    }
}
