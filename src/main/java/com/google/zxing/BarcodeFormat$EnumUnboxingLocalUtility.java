// The ad-quality SDK's own outlined string joins under a borrowed name: each joins a value with one
// of the SDK's hidden strings, given as StringFog.decrypt's two arguments. The compiler merged
// ZXing's own helper into it too: stringValueOf$1 names a barcode format given as its ordinal + 1.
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

    public static String stringValueOf$1(int format) {
        switch (format) {
            case 1: return "AZTEC";
            case 2: return "CODABAR";
            case 3: return "CODE_39";
            case 4: return "CODE_93";
            case 5: return "CODE_128";
            case 6: return "DATA_MATRIX";
            case 7: return "EAN_8";
            case 8: return "EAN_13";
            case 9: return "ITF";
            case 10: return "MAXICODE";
            case 11: return "PDF_417";
            case 12: return "QR_CODE";
            case 13: return "RSS_14";
            case 14: return "RSS_EXPANDED";
            case 15: return "UPC_A";
            case 16: return "UPC_E";
            case 17: return "UPC_EAN_EXTENSION";
            default: return "null";
        }
    }
}
