package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.google.zxing.oned.UPCAWriter;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorReporter {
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

    public final AtomicBoolean reported;
    public final CopyOnWriteArraySet listeners;
    public long startTime;
    public volatile boolean trackingEnabled;
    public volatile boolean inProgress;
    public final UPCAWriter writer;
    public static final EnumSet reportableErrors = EnumSet.of(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT, new ISAdQualityInitError[] { ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET, ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, ISAdQualityInitError.NO_NETWORK_CONNECTION, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, ISAdQualityInitError.EXCEPTION_ON_INIT });

    public ErrorReporter(UPCAWriter paramWriter)
    {
        listeners = new CopyOnWriteArraySet();
        startTime = 0L;
        reported = new AtomicBoolean(false);
        trackingEnabled = false;
        inProgress = false;
        writer = paramWriter;
    }

    public final void notifyListeners(Set paramSet, ISAdQualityInitError paramISAdQualityInitError, String paramString)
    {
        if (paramSet == null)
        {
            return;
        }

        if ((paramSet == listeners) && (trackingEnabled) && (reportableErrors.contains(paramISAdQualityInitError)))
        {
            String paramStringName = StringFog.decrypt("", "");
            String s = paramISAdQualityInitError.name();
            JSONObject localJSONObject = new JSONObject();
            try
            {
                localJSONObject.put(StringFog.decrypt("", ""), s);
                String paramStringDuration = StringFog.decrypt("", "");
                long l;
                synchronized (this)
                {
                    l = this.startTime;
                }
                if (l > 0L)
                {
                    // forces SdkConstants to be initialized
                    String tag = SdkConstants.TAG;
                    localJSONObject.put(paramStringDuration, SystemClock.elapsedRealtime() - l);
                }
            }
            catch (JSONException jSONException)
            {
            }
            if (reported.compareAndSet(false, true))
            {
                TaskExecutor.post(new ReportEventTask(this, paramStringName, localJSONObject));
            }
        }
        TaskExecutor.submit(new InitFailureNotifier(paramSet, paramISAdQualityInitError, paramString));
    }
}
