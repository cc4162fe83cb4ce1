package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ErrorLogger {
    public static final String TAG = StringFog.decrypt("", "");

    static {
        StringFog.decrypt("", "");
    }

    public static boolean isLoggingDisabled() {
        AdCallback2 sdkState = AdCallback2.getInstance();
        boolean isDisabled;
        synchronized (sdkState) {
            isDisabled = sdkState.sdkReady;
        }
        return isDisabled;
    }

    public static ISAdQualityLogLevel getLogLevel() {
        AdCallback2 sdkState = AdCallback2.getInstance();
        ISAdQualityLogLevel adQualityLogLevel;
        synchronized (sdkState) {
            adQualityLogLevel = sdkState.logLevel;
        }
        return adQualityLogLevel;
    }

    public static void logError(String tag, String msg) {
        logErrorDetailed(tag, tag, msg, null, null, false);
    }

    public static void logError(String tag, String msg, Throwable throwable, BaseErrorReport errorReport) {
        ErrorReporter.logError(tag, msg, throwable, errorReport);
    }

    public static void logDebugForced(String tag, String msg) {
        logDebugDetailed(tag, tag, msg, null, false);
    }

    public static void logErrorAlways(String tag, String msg) {
        logErrorDetailed(tag, tag, msg, null, null, true);
    }

    public static void logVerbose(String tag, String simpleTag, String msg, boolean forced) {
        if (isLoggingDisabled()) {
            Log.v(getTag(tag), msg);
        } else if (forced && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            Log.v(getTag(simpleTag), msg);
        }
    }

    public static String getTag(String tag) {
        return BarcodeFormat$EnumUnboxingLocalUtility.m("", "", tag);
    }

    public static void logDebug(String tag, String msg) {
        logDebugDetailed(tag, tag, msg, null, true);
    }

    public static void logDebugDetailed(String fullTag, String simpleTag, String msg, Object obj, boolean forced) {
        String finalMsg = obj != null ? msg + "\n" + obj.toString() : msg;
        if (isLoggingDisabled()) {
            Log.d(getTag(fullTag), finalMsg);
        } else if (forced && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
            Log.d(getTag(simpleTag), finalMsg);
        }
    }

    public static void logErrorDetailed(String fullTag, String simpleTag, String msg, Throwable throwable, BaseErrorReport errorReport, boolean forced) {
        if (isLoggingDisabled()) {
            Log.e(getTag(fullTag), errorReport != null ? msg + "\n" + errorReport : msg, throwable);
        } else if (forced && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
            Log.e(getTag(simpleTag), errorReport != null ? msg + "\n" + errorReport : msg, throwable);
        }
    }

    public static void logInfo(String tag, String simpleTag, String msg, boolean forced) {
        if (isLoggingDisabled()) {
            Log.i(getTag(tag), msg);
        } else if (forced && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
            Log.i(getTag(simpleTag), msg);
        }
    }

    public static void logWarning(String tag, String simpleTag, String msg, boolean forced) {
        if (isLoggingDisabled()) {
            Log.w(getTag(tag), msg);
        } else if (forced && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.WARNING)) {
            Log.w(getTag(simpleTag), msg);
        }
    }

    public static void logErrorIf(String tag, String msg, boolean condition) {
        logErrorDetailed(tag, tag, msg, null, null, condition);
    }
}
