/*
 * Exposes the HyprMX SDK to the scripts. Its version comes from a public static field of
 * HyprMXController read by reflection, and each createHandlers call builds nine new handler
 * objects keyed by name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.hyprmx.android.sdk.core.HyprMXController;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

// HyprMX's registry: the handlers that the scripts call on its SDK, by name.
public final class HyprMXAdapter extends EventPayload {

    public HyprMXAdapter(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        try {
            // Any Throwable, such as NoSuchFieldException, a ClassCastException on a non-string
            // value, or NoClassDefFoundError, is caught and turned into a null version.
            return (String) HyprMXController.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        // Handlers are fresh per call, so none is shared with an earlier map. Duplicate keys would
        // replace earlier entries.
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new AdTypeExtractor2());
        handlers.put(StringFog.decrypt("", ""), new ClickThroughUrlExtractor2());
        handlers.put(StringFog.decrypt("", ""), new DependencyInstanceExtractor());
        handlers.put(StringFog.decrypt("", ""), new DistributorIdExtractor());
        handlers.put(StringFog.decrypt("", ""), new PlacementControllerExtractor());
        handlers.put(StringFog.decrypt("", ""), new PlacementTypeParser());
        handlers.put(StringFog.decrypt("", ""), new PreloadedDataExtractor());
        handlers.put(StringFog.decrypt("", ""), new VastParametersExtractor());
        handlers.put(StringFog.decrypt("", ""), new WebTrafficUrlsHandler());
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        return null;
    }
}
