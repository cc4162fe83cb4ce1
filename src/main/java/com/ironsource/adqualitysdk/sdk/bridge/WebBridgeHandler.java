package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class WebBridgeHandler
        extends EventPayload
{
    public WebBridgeHandler(String paramString)
    {
        super(paramString);
    }

    @Override
    public final String computeName()
    {
        return StringFog.decrypt("", "");
    }

    @Override
    public final HashMap createHandlers()
    {
        return new HashMap();
    }

    @Override
    public final Class findClass(String paramString)
    {
        return null;
    }

    @Override
    public final boolean isBannerUnit()
    {
        return true;
    }
}
