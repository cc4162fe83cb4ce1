package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Locale;

// Names in scripts and settings are matched without regard to case or surrounding blanks.
public final class KeyNormalizer {

    public static String normalize(String key) {
        return key == null ? null : key.trim().toLowerCase(Locale.ROOT);
    }
}
