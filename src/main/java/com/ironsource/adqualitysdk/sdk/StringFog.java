package com.ironsource.adqualitysdk.sdk;

/**
 * The SDK hides its own strings behind decrypt(text, key). Every argument in these files is blank, and nothing
 * is decoded here: the first argument is handed back as it is.
 */
public final class StringFog {

    public static String decrypt(String text, String key) {
        return text;
    }
}
