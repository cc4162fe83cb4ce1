package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.out.MBridgeSDKFactory;

// Descriptor of Mintegral: it loads when the SDK's MBridgeSDKFactory is present and hands out MintegralAdapter.
public final class CloseEventSource extends EventSource {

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
        return MBridgeSDKFactory.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new MintegralAdapter(StringFog.decrypt("", ""));
    }
}
