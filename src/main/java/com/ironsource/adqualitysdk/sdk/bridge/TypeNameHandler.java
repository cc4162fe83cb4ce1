package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

// Pangle's registry: the handlers that the scripts call on its SDK, by name.
public final class TypeNameHandler extends EventPayload {

    public TypeNameHandler(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        try {
            return (String) TTAdSdk.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new BannerInteractionHandler());
        handlers.put(StringFog.decrypt("", ""), new BannerListenerHandler());
        handlers.put(StringFog.decrypt("", ""), new BannerViewExtractor());
        handlers.put(StringFog.decrypt("", ""), new InsertImageIdExtractor());
        handlers.put(StringFog.decrypt("", ""), new MediaInfoExtractor());
        handlers.put(StringFog.decrypt("", ""), new RewardAmountExtractor2());
        handlers.put(StringFog.decrypt("", ""), new RewardNameExtractor());
        handlers.put(StringFog.decrypt("", ""), new TTAdConfigDataExtractor());
        handlers.put(StringFog.decrypt("", ""), new TTAppIdExtractor());
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        return null;
    }
}
