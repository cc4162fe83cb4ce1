/*
 * Exposes the Verve HyBid SDK to the scripts. computeName reads the version from a public static
 * field of HyBid by reflection, and createHandlers builds a new map of twenty-eight named
 * handlers, the largest set among these adapters, which the scripts look up to reach that SDK.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import net.pubnative.lite.sdk.HyBid;

import java.util.HashMap;

// Verve HyBid's registry: the handlers that the scripts call on its SDK, by name.
public final class HyBidAdapter extends EventPayload {

    /**
     * The name is handed up to EventPayload as given.
     */
    public HyBidAdapter(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        try {
            // Class.getField searches public fields only, including inherited ones, and get(null)
            // works only for a static field. Any failure, including HyBid being absent from the
            // app, is caught and yields null, so callers must allow a null version.
            return (String) HyBid.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        // Insertion order does not matter, as HashMap keeps none. What matters is that each key
        // differs, since put replaces an earlier handler with the same name.
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new AdJsExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdJsonExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdParamsExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdParamsIdGetter());
        handlers.put(StringFog.decrypt("", ""), new AdUrlExtractor());
        handlers.put(StringFog.decrypt("", ""), new AppTokenGetter());
        handlers.put(StringFog.decrypt("", ""), new AssetUrlExtractor());
        handlers.put(StringFog.decrypt("", ""), new BeaconsExtractor());
        handlers.put(StringFog.decrypt("", ""), new ClickThroughExtractor2());
        handlers.put(StringFog.decrypt("", ""), new ClickTrackingExtractor());
        handlers.put(StringFog.decrypt("", ""), new CreativeIdExtractor2());
        handlers.put(StringFog.decrypt("", ""), new CreativesGetter());
        handlers.put(StringFog.decrypt("", ""), new GetAdAssetHandler());
        handlers.put(StringFog.decrypt("", ""), new GetCreativeData());
        handlers.put(StringFog.decrypt("", ""), new GetVastAdTagUri());
        handlers.put(StringFog.decrypt("", ""), new HtmlExtractor());
        handlers.put(StringFog.decrypt("", ""), new IsRewardedGetter());
        handlers.put(StringFog.decrypt("", ""), new MediaFileTextGetter());
        handlers.put(StringFog.decrypt("", ""), new MetaExtractor());
        handlers.put(StringFog.decrypt("", ""), new StringFieldExtractor());
        handlers.put(StringFog.decrypt("", ""), new VastCreativesGetter());
        handlers.put(StringFog.decrypt("", ""), new VastExtractor());
        handlers.put(StringFog.decrypt("", ""), new VastWrapperCreativesCall());
        handlers.put(StringFog.decrypt("", ""), new VideoListenerBinder());
        handlers.put(StringFog.decrypt("", ""), new VideoListenerWrapper());
        handlers.put(StringFog.decrypt("", ""), new VideoRedirectUrlGetter());
        handlers.put(StringFog.decrypt("", ""), new ZoneIdExtractor());
        // A handler added here becomes callable by scripts under its key with no other change in
        // this class.
        handlers.put(StringFog.decrypt("", ""), new EnvironmentVarsExtractor());
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        return null;
    }
}
