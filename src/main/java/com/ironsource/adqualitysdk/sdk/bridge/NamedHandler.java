package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.vungle.ads.internal.network.VungleApiClient;

import java.util.HashMap;

// Liftoff Vungle's registry: the handlers that the scripts call on its SDK, by name.
public final class NamedHandler extends EventPayload {

    public NamedHandler(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        try {
            return (String) VungleApiClient.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new AdUnitExtractor());
        handlers.put(StringFog.decrypt("", ""), new AppIdExtractor());
        handlers.put(StringFog.decrypt("", ""), new CacheableUrlExtractor());
        handlers.put(StringFog.decrypt("", ""), new CampaignExtractor());
        handlers.put(StringFog.decrypt("", ""), new ReferenceIdExtractor());
        handlers.put(StringFog.decrypt("", ""), new RewardedVideoExtractor());
        handlers.put(StringFog.decrypt("", ""), new TemplateSettingsExtractor());
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        return null;
    }
}
