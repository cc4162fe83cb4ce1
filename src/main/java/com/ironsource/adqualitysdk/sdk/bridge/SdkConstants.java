package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

// Log tag of the init-error report.
public final class SdkConstants {
    public static final String TAG = StringFog.decrypt("", "");
}
