/*
 * Supplies the BidMachine SDK's version and handler table to EventPayload. The version is read by
 * reflection from a static field of AdRequestParameters. Any failure there gives null instead of
 * an exception. createHandlers builds a fresh map of fresh handler objects on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import io.bidmachine.AdRequestParameters;

import java.util.HashMap;

// BidMachine's registry: the handlers that the scripts call on its SDK, by name.
public final class BidMachineAdapter extends EventPayload {

    /**
     * The name is passed unchanged to EventPayload.
     */
    public BidMachineAdapter(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        // get(null) reads a static field. Catching Throwable turns a missing class or field, a
        // non-static field or a non-String value into null.
        try {
            return (String) AdRequestParameters.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        // Keys are handler names, so a repeated name would replace the earlier handler; all
        // sixteen stay only while their names differ.
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new AnyValueExtractor());
        handlers.put(StringFog.decrypt("", ""), new ByteStringToStringExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdBundleExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdDisplayAdmExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdDisplayExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdExtProtoListExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdIdReader());
        handlers.put(StringFog.decrypt("", ""), new AdomainReader());
        handlers.put(StringFog.decrypt("", ""), new BannerExtractor());
        handlers.put(StringFog.decrypt("", ""), new GetExtProtoList());
        handlers.put(StringFog.decrypt("", ""), new VideoAdExtractor2());
        handlers.put(StringFog.decrypt("", ""), new VideoAdmExtractor());
        handlers.put(StringFog.decrypt("", ""), new BidMachinePlacementIdExtractor());
        handlers.put(StringFog.decrypt("", ""), new BannerViewListenerSetter());
        handlers.put(StringFog.decrypt("", ""), new InterstitialListenerSetter());
        handlers.put(StringFog.decrypt("", ""), new RewardedListenerSetter2());
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        // Null for every name, so no class is found here by a short name.
        return null;
    }
}
