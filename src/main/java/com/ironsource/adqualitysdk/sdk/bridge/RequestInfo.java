package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

// What the SDK's requests name it by, and its server's base address (hidden, as all its strings: blank here,
// so no request leaves and the start ends the way a failed settings load does).
public final class RequestInfo {
    public final String sdkKey = StringFog.decrypt("", "");
    public final String appKey = StringFog.decrypt("", "");
    public final String sdkVersion = IronSourceAdQuality.getSDKVersion();
    public final String baseUrl = StringFog.decrypt("", "");
}
