package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import tv.superawesome.sdk.publisher.SAVideoAd;

import java.util.HashMap;

// SuperAwesome's registry: the handlers that the scripts call on its SDK, by name.
public final class SuperAwesomeAdapter extends EventPayload {

    public SuperAwesomeAdapter(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        try {
            return (String) SAVideoAd.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new SAAdJsonWriter());
        handlers.put(StringFog.decrypt("", ""), new ListenerSetter());
        handlers.put(StringFog.decrypt("", ""), new VideoListenerExtractor());
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        return null;
    }
}
