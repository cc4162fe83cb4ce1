package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

// Log tag of the requests that run on their own threads.
public final class ThreadUtils {
    public static final String logTag = StringFog.decrypt("", "");
}
