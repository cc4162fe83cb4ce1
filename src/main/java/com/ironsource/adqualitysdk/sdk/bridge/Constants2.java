package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

// Log tags and a name shared by the report and tracking classes (hidden, as all its strings).
public final class Constants2 {
    public static final String TAG = StringFog.decrypt("", "");
    public static final String LOG_TAG = StringFog.decrypt("", "");
    public static final String NAME = StringFog.decrypt("", "");
    public static final String value = StringFog.decrypt("", "");
}
