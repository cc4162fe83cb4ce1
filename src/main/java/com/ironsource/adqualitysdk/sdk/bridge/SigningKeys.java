package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

// The key that signs the report JSON (HttpHelper.signJson) and its log tag (hidden, as all its strings).
public final class SigningKeys {
    public static final String eventId = StringFog.decrypt("", "");
    public static final String key = StringFog.decrypt("", "");
}
