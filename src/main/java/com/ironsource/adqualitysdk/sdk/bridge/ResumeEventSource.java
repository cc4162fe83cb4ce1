package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.my.target.common.MyTargetManager;

// Descriptor of myTarget: it loads when the SDK's MyTargetManager is present and hands out MyTargetClassResolver.
public final class ResumeEventSource extends EventSource {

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
        return MyTargetManager.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new MyTargetClassResolver(StringFog.decrypt("", ""));
    }
}
