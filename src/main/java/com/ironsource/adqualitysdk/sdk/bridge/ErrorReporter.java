package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ErrorReporter {

    static {
        StringFog.decrypt("", "");
    }

    public static void logError(String str, String str2, Throwable th, BaseErrorReport baseErrorReport) {
        String format = BarcodeFormat$EnumUnboxingLocalUtility.m("", "", str);
        String hexString = Integer.toHexString(str2.hashCode());
        try {
            BaseCommand.report(format, str2, hexString, th, baseErrorReport, null, true, false, false);
        } catch (Throwable ignored) {
            // failures while reporting are ignored
        }
    }

}
