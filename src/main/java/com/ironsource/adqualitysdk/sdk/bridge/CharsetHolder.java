package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.nio.charset.Charset;

public abstract class CharsetHolder {
    public static final Charset charset = Charset.forName(StringFog.decrypt("", ""));
}
