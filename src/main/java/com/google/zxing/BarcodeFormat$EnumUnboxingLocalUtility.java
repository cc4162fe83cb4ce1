// The ad-quality SDK's own outlined string joins under a borrowed name (not ZXing's): each joins a
// value with one of the SDK's hidden strings, given as StringFog.decrypt's two arguments.
package com.google.zxing;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class BarcodeFormat$EnumUnboxingLocalUtility {

    public static String m(String text, String key, String value) {
        return StringFog.decrypt(text, key) + value;
    }

    public static void m(String value, String text, String key, StringBuilder builder) {
        builder.append(value);
        builder.append(StringFog.decrypt(text, key));
    }
}
