/*
 * Builds LevelPlay's registry for scripts. computeName reads the version by reflection from a
 * static field of IronSource. createHandlers maps string keys to freshly made handler objects, and
 * findClass resolves no name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.mediationsdk.IronSource;

import java.util.HashMap;

// LevelPlay (ironSource mediation)'s registry: the handlers that the scripts call on its SDK, by name.
public final class LevelPlayAdapter extends EventPayload {

    public LevelPlayAdapter(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        // Every failure is caught and turns into a null version. That covers the IronSource class
        // being absent when this line runs, the field missing or not static (get(null) throws),
        // and a value that is not a String.
        try {
            return (String) IronSource.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        // The map is new on each call, so callers get their own copy. A key given twice keeps only
        // the later handler.
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new ImpressionListenerAdder());
        handlers.put(StringFog.decrypt("", ""), new ImpressionListenerRemover());
        handlers.put(StringFog.decrypt("", ""), new PlacementNameExtractor());
        handlers.put(StringFog.decrypt("", ""), new NativeAdListenerSetter());
        handlers.put(StringFog.decrypt("", ""), new ServerDataExtractor());
        handlers.put(StringFog.decrypt("", ""), new ImpressionDataExtractor());
        handlers.put(StringFog.decrypt("", ""), new PlacementNameExtractor2());
        handlers.put(StringFog.decrypt("", ""), new ImpressionListenerRegisterCall());
        handlers.put(StringFog.decrypt("", ""), new ImpressionListenerRemover2());
        handlers.put(StringFog.decrypt("", ""), new ImpressionAllDataCall());
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        // Always null: no short names are resolved for this SDK.
        return null;
    }
}
