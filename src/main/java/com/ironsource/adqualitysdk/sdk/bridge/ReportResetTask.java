package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import okhttp3.Dispatcher;
import okhttp3.Headers;

/**
 * Clears the report manager's in-progress flag.
 */
public final class ReportResetTask extends Task2 {
    public final ResponseCallback callback;

    public ReportResetTask(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void execute() {
        ReportManager clientHolder = ((SdkConfigHolder)((Headers.Builder)((Dispatcher) this.callback.target).runningAsyncCalls).namesAndValues).config;
        StringFog.decrypt("", "");
        String tag = ReportManager.TAG;
        synchronized(clientHolder) {
            clientHolder.reportInProgress = false;
        }
    }
}
