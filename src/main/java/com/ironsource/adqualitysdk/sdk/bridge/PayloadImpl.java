package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.vungle.warren.VungleApiClient;

import java.util.HashMap;

// Vungle's older SDK's registry: the handlers that the scripts call on its SDK, by name.
public final class PayloadImpl extends EventPayload {

    public PayloadImpl(String name) {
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
        handlers.put(StringFog.decrypt("", ""), new AdvertisementCampaignFunction());
        handlers.put(StringFog.decrypt("", ""), new AdvertisementDownloadableUrlsFunction());
        handlers.put(StringFog.decrypt("", ""), new AdvertisementMarketIdFunction());
        handlers.put(StringFog.decrypt("", ""), new PlacementIncentivizedFunction());
        handlers.put(StringFog.decrypt("", ""), new PlacementLoader());
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        return null;
    }
}
