package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;

// Tencent GDT's registry: the handlers that the scripts call on its SDK, by name.
public final class GdtAdapter extends EventPayload {

    public GdtAdapter(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        try {
            return (String) GDTAdSdk.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new ExtraInfoExtractor());
        handlers.put(StringFog.decrypt("", ""), new ExtsGetter());
        handlers.put(StringFog.decrypt("", ""), new RewardAdTypeGetter());
        handlers.put(StringFog.decrypt("", ""), new AdManagerGetter());
        handlers.put(StringFog.decrypt("", ""), new AppIdProvider());
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        return null;
    }
}
