package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import okhttp3.Dispatcher;
import okhttp3.Headers;

/**
 * Clears the report manager's in-progress flag.
 */
public final class ReportResetTask extends EventListener2 {
    public final ResponseCallback callback;

    public ReportResetTask(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void execute() {
        SdkConfig clientHolder = (SdkConfig) ((Dispatcher) this.callback.target).runningSyncCalls;
        StringFog.decrypt("", "");
        String tag = SdkConfig.TAG;
        synchronized(clientHolder) {
            clientHolder.flushInProgress = false;
        }
    }
}
