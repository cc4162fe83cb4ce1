package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

// Keys of the deferred flusher's saved state: when it last sent and in which state (hidden, as all its strings).
public final class FlushConfigKeys {
    public static final String FLUSH_TIME = StringFog.decrypt("", "");
    public static final String FLUSH_STATE = StringFog.decrypt("", "");
}
