/*
 * Exposes the InMobi SDK to the scripts. The version is read by reflection from a public static
 * field of AdUnit, and createHandlers maps eleven names to new handler objects that the scripts
 * look up by name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.ads.AdUnit;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

// InMobi's registry: the handlers that the scripts call on its SDK, by name.
public final class InMobiAdapter extends EventPayload {

    public InMobiAdapter(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        try {
            // get(null) reads the field without an instance, so it must be static. When the field
            // is missing, is not a String, or AdUnit cannot load, the catch returns null.
            return (String) AdUnit.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        // The map holds eleven entries with distinct keys. A repeated key would overwrite the
        // earlier handler.
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new AdDataModelExtractor());
        handlers.put(StringFog.decrypt("", ""), new PlacementTypeMapper());
        handlers.put(StringFog.decrypt("", ""), new AdMarkupResolver());
        handlers.put(StringFog.decrypt("", ""), new CreativeTypeMapper());
        handlers.put(StringFog.decrypt("", ""), new AdsExtractor());
        handlers.put(StringFog.decrypt("", ""), new ContentExtractor());
        handlers.put(StringFog.decrypt("", ""), new ContextDataExtractor());
        handlers.put(StringFog.decrypt("", ""), new GetRewards());
        handlers.put(StringFog.decrypt("", ""), new RewardedExtractor());
        handlers.put(StringFog.decrypt("", ""), new VastAdExtractor());
        handlers.put(StringFog.decrypt("", ""), new CreativeIdExtractor4());
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        return null;
    }
}
