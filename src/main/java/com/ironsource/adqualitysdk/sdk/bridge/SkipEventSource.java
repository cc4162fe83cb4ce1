package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mintegral.msdk.out.MIntegralSDKFactory;

// Descriptor of Mintegral's older SDK: it loads when the SDK's MIntegralSDKFactory is present and hands out MintegralLegacyAdapter.
public final class SkipEventSource extends EventSource {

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
        return MIntegralSDKFactory.class;
    }

    @Override
    public final EventPayload createHandler() {
        return new MintegralLegacyAdapter(StringFog.decrypt("", ""));
    }
}
