package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class NullLookup extends EventPayload {

    public NullLookup(String name) {
        super(name);
    }

    @Override
    public String computeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public HashMap createHandlers() {
        return new HashMap<>();
    }

    @Override
    public Class<?> findClass(String name) {
        return null;
    }
}
