package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public abstract class EventLogger {
    static {
        StringFog.decrypt("", "");
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
    }
}
