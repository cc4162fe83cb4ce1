package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final SdkConfig reporter;

    public CrashReporter(SdkConfig reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        String reportName = StringFog.decrypt("", "");
        String reportMessage = StringFog.decrypt("", "");
        String reportTag = StringFog.decrypt("", "");
        try {
            StringUtils.reportError(reportName, reportMessage, reportTag, throwable, null, null, false, false, false);
        } catch (Throwable ignored) {
        }

        SdkConfig reportManager = this.reporter;
        reportManager.pause();
        Thread.UncaughtExceptionHandler handler = reportManager.defaultExceptionHandler;
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        } else {
            try {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            } catch (SecurityException ignored) {
            }
        }

    }
}
