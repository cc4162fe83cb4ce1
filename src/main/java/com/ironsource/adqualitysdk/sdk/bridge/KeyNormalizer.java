package com.ironsource.adqualitysdk.sdk.bridge;

// Names in scripts and settings, and the scripts' string literals, are kept as given, one String
// instance for each (the interpreter looks Java methods up by these names).
public final class KeyNormalizer {

    public static String normalize(String key) {
        return key == null ? null : key.intern();
    }
}
