/*
 * Exposes the FIVE SDK to the scripts. Its version is read by reflection from FiveAd, and each
 * createHandlers call builds ten new named handlers that the scripts look up to act on that SDK.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.five_corp.ad.FiveAd;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

// FIVE's registry: the handlers that the scripts call on its SDK, by name.
public final class FiveAdAdapter extends EventPayload {

    public FiveAdAdapter(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        try {
            // Every Throwable is caught, so a missing or non-public field, a value that is not a
            // String, or a missing FIVE class all end in null.
            return (String) FiveAd.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        // Entries are keyed by the strings StringFog.decrypt returns. A duplicate name would
        // silently drop the earlier handler.
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new FiveAdSingletonProvider());
        handlers.put(StringFog.decrypt("", ""), new AppIdGetter());
        handlers.put(StringFog.decrypt("", ""), new AdvertiserNameProvider());
        handlers.put(StringFog.decrypt("", ""), new CreativeTypeGetter());
        handlers.put(StringFog.decrypt("", ""), new FiveAdListenerExtractor());
        handlers.put(StringFog.decrypt("", ""), new FiveAdParameterInvoker());
        handlers.put(StringFog.decrypt("", ""), new FiveAdSlotIdGetter());
        handlers.put(StringFog.decrypt("", ""), new FiveAdTagGetter());
        handlers.put(StringFog.decrypt("", ""), new SetLoadListenerOp());
        handlers.put(StringFog.decrypt("", ""), new SetViewEventListenerOp());
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        return null;
    }
}
