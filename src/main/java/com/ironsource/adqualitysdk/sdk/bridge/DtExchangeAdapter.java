/*
 * Exposes the DT Exchange SDK to the scripts. computeName reads its version by reflection, and
 * createHandlers maps each handler name the scripts use to a new handler object that works on that
 * SDK's objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

// DT Exchange (Fyber Marketplace)'s registry: the handlers that the scripts call on its SDK, by name.
public final class DtExchangeAdapter extends EventPayload {

    /**
     * The name goes up to EventPayload unchanged.
     */
    public DtExchangeAdapter(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        try {
            // getField finds only public fields, and get(null) reads a static one. A missing
            // field, a non-string value or an absent SDK class is caught and gives null instead of
            // an error.
            return (String) InneractiveAdSpot.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        // Each call builds a new map with new handlers. A repeated name would replace the earlier
        // entry, so all fifteen names must differ.
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new AdContentExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdvertiserDomainExtractor2());
        handlers.put(StringFog.decrypt("", ""), new ClickThroughUrlExtractor());
        handlers.put(StringFog.decrypt("", ""), new ContentControllerGetter());
        handlers.put(StringFog.decrypt("", ""), new CurrentRequestExtractor());
        handlers.put(StringFog.decrypt("", ""), new FullscreenAdExtractor());
        handlers.put(StringFog.decrypt("", ""), new GetAdSpotFunction());
        handlers.put(StringFog.decrypt("", ""), new InneractiveEventsListenerExtractor());
        handlers.put(StringFog.decrypt("", ""), new LayoutGetter());
        handlers.put(StringFog.decrypt("", ""), new SpotIdExtractor());
        handlers.put(StringFog.decrypt("", ""), new UnitControllerGetter());
        handlers.put(StringFog.decrypt("", ""), new UnitDisplayTypeParser());
        handlers.put(StringFog.decrypt("", ""), new VideoAdExtractor());
        handlers.put(StringFog.decrypt("", ""), new VideoListenerCall());
        handlers.put(StringFog.decrypt("", ""), new WebViewIdExtractor());
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        return null;
    }
}
