package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;

// Unity Ads (with Unity services)'s registry: the handlers that the scripts call on its SDK, by name.
public final class UnityServicesAdapter extends EventPayload {

    public UnityServicesAdapter(String name) {
        super(name);
    }

    @Override
    public final String computeName() {
        String raw = UnityAds.getVersion();
        return raw == null ? null : raw.split(StringFog.decrypt("", ""))[0];
    }

    @Override
    public final HashMap createHandlers() {
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 0));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 1));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 2));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 3));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 4));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 5));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 8));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 12));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 14));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 15));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 16));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 17));
        handlers.put(StringFog.decrypt("", ""), new ObjectFactory(this, 0));
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        return null;
    }
}
