package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Abstract {@link StringUtils} subclass that passes its constructor argument through.
 */
public abstract class BaseDispatcher extends StringUtils {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public BaseDispatcher(int callDepth) {
        super(callDepth);
    }
}
