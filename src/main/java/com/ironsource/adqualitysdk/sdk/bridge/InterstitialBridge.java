package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

/**
 * Bridge with no handlers and no class lookup.
 */
public final class InterstitialBridge extends EventPayload {
    public InterstitialBridge(String unitId) {
        super(unitId);
    }

    @Override
    public final boolean isBannerUnit() {
        return true;
    }

    @Override
    public final String computeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final HashMap createHandlers() {
        return new HashMap();
    }

    @Override
    public final Class findClass(String className) {
        return null;
    }
}
