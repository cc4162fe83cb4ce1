/*
 * Builds Mintegral's registry for scripts, for the SDK whose factory class is MBridgeSDKFactory.
 * MintegralLegacyAdapter covers the older MIntegralSDKFactory one. computeName reads the version
 * reflectively from a static field, createHandlers returns a new name-to-handler map each time,
 * and findClass never resolves a name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.HashMap;

// Mintegral's registry: the handlers that the scripts call on its SDK, by name.
public final class MintegralAdapter extends EventPayload {

    public MintegralAdapter(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        // The class literal is resolved only when this line runs, inside the try. If the SDK is
        // not on the classpath, the NoClassDefFoundError is caught like the reflection errors, and
        // null is returned instead of a crash.
        try {
            return (String) MBridgeSDKFactory.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        // Twenty-four handlers are registered, each under its own key. Each call creates new
        // instances, so no handler is shared between maps built by separate calls.
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new AdHtmlExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdTypeExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdZipExtractor());
        handlers.put(StringFog.decrypt("", ""), new BannerHtmlExtractor());
        handlers.put(StringFog.decrypt("", ""), new BannerUrlExtractor());
        handlers.put(StringFog.decrypt("", ""), new CampaignUnitIdExtractor());
        handlers.put(StringFog.decrypt("", ""), new ClickUrlExtractor2());
        handlers.put(StringFog.decrypt("", ""), new CreativeIdExtractor5());
        handlers.put(StringFog.decrypt("", ""), new GetCampaignId());
        handlers.put(StringFog.decrypt("", ""), new GetIconUrl());
        handlers.put(StringFog.decrypt("", ""), new ImageUrlExtractor3());
        handlers.put(StringFog.decrypt("", ""), new LinkTypeExtractor2());
        handlers.put(StringFog.decrypt("", ""), new MBridgeHtmlUrlExtractor());
        handlers.put(StringFog.decrypt("", ""), new PackageNameExtractor());
        handlers.put(StringFog.decrypt("", ""), new PkgSourceGetter());
        handlers.put(StringFog.decrypt("", ""), new PlacementIdExtractor());
        handlers.put(StringFog.decrypt("", ""), new VideoTrackingExtractor());
        handlers.put(StringFog.decrypt("", ""), new VideoUrlEncodeHandler());
        handlers.put(StringFog.decrypt("", ""), new MBridgePlacementIdExtractor());
        handlers.put(StringFog.decrypt("", ""), new MBridgeSdkGetter());
        handlers.put(StringFog.decrypt("", ""), new RewardAmountExtractor3());
        handlers.put(StringFog.decrypt("", ""), new RewardCompletionCheck());
        handlers.put(StringFog.decrypt("", ""), new RewardNameExtractor2());
        handlers.put(StringFog.decrypt("", ""), new SetBannerListener());
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        // Returns null for every name, leaving scripts to use full class names.
        return null;
    }
}
