/*
 * Builds the registry for Mintegral's older SDK, identified by MIntegralSDKFactory. Its version
 * comes from that class's static field by reflection, createHandlers gives a fresh map of twelve
 * handlers, and findClass resolves nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mintegral.msdk.out.MIntegralSDKFactory;

import java.util.HashMap;

// Mintegral's older SDK's registry: the handlers that the scripts call on its SDK, by name.
public final class MintegralLegacyAdapter extends EventPayload {

    public MintegralLegacyAdapter(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        // A missing class or field, a non-static field or a non-String value all land in the
        // catch, so an app without this SDK gets a null version.
        try {
            return (String) MIntegralSDKFactory.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        // Built anew per call. If two entries shared a key, the later put would silently replace
        // the earlier handler.
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new AdvIdGetter());
        handlers.put(StringFog.decrypt("", ""), new CampaignIdExtractor());
        handlers.put(StringFog.decrypt("", ""), new ClickUrlProvider());
        handlers.put(StringFog.decrypt("", ""), new GetAdTypeHandler());
        handlers.put(StringFog.decrypt("", ""), new IconUrlExtractor());
        handlers.put(StringFog.decrypt("", ""), new ImageUrlExtractor());
        handlers.put(StringFog.decrypt("", ""), new LinkTypeExtractor());
        handlers.put(StringFog.decrypt("", ""), new NativeVideoTrackingExtractor());
        handlers.put(StringFog.decrypt("", ""), new PackageNameProvider());
        handlers.put(StringFog.decrypt("", ""), new BannerListenerSetter());
        handlers.put(StringFog.decrypt("", ""), new SdkInstanceProvider());
        handlers.put(StringFog.decrypt("", ""), new CampaignProvider());
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        // Always null, whatever name is asked for.
        return null;
    }
}
