/*
 * Binds the scripts to Amazon Publisher Services. computeName reads the SDK's version by
 * reflection. createHandlers builds the table of named handlers that the scripts call on the SDK.
 * The name given to the constructor is passed up to EventPayload.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.AdRegistration;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

// Amazon Publisher Services's registry: the handlers that the scripts call on its SDK, by name.
public final class AmazonAdapter extends EventPayload {

    public AmazonAdapter(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        // Any Throwable ends in null instead of reaching the caller, such as an absent class or
        // field, or a value that is not a String.
        try {
            return (String) AdRegistration.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        // Builds a new map on each call; a name put twice keeps only the last handler.
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new ApsAdFormatGetter());
        handlers.put(StringFog.decrypt("", ""), new ApsAdLoaderGetter());
        handlers.put(StringFog.decrypt("", ""), new ApsAdRequestCall());
        handlers.put(StringFog.decrypt("", ""), new ApsAdViewReader());
        handlers.put(StringFog.decrypt("", ""), new ApsBidInfoCall());
        handlers.put(StringFog.decrypt("", ""), new ApsPricePointCall());
        handlers.put(StringFog.decrypt("", ""), new ApsSlotUuidCall());
        handlers.put(StringFog.decrypt("", ""), new AdPricePoints());
        handlers.put(StringFog.decrypt("", ""), new AdRegistryAppKeyCall());
        handlers.put(StringFog.decrypt("", ""), new BidIdReader());
        handlers.put(StringFog.decrypt("", ""), new CridExtractor());
        handlers.put(StringFog.decrypt("", ""), new DtbAdTypeCall());
        handlers.put(StringFog.decrypt("", ""), new DtbImpressionUrlExtractor());
        handlers.put(StringFog.decrypt("", ""), new DtbInterstitialCall());
        handlers.put(StringFog.decrypt("", ""), new DtbPubSettingsCall());
        handlers.put(StringFog.decrypt("", ""), new DtbSlotUuidCall());
        handlers.put(StringFog.decrypt("", ""), new FetchFactoryProvider());
        handlers.put(StringFog.decrypt("", ""), new GetDtbAdsFunction());
        handlers.put(StringFog.decrypt("", ""), new GetRenderingBundleFunction());
        handlers.put(StringFog.decrypt("", ""), new GetVideoParamsFunction());
        handlers.put(StringFog.decrypt("", ""), new RenderingMapExtractor());
        // Both factories get this adapter, and only their number tells them apart.
        handlers.put(StringFog.decrypt("", ""), new BridgeCallFactory(this, 0));
        handlers.put(StringFog.decrypt("", ""), new BridgeCallFactory(this, 1));
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        return null;
    }
}
