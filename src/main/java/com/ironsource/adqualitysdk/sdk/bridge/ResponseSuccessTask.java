/*
 * Holds a callback and an HTTP result. When executed, it passes the result to onReportSent on the
 * object reached through the callback's target and that target's runningAsyncCalls field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import okhttp3.Dispatcher;
import okhttp3.Headers;

/**
 * Delivers an HTTP response to the owning callback handler.
 */
public final class ResponseSuccessTask extends EventListener2 {
    public final ResponseCallback callback;
    public final HttpResult response;

    public ResponseSuccessTask(ResponseCallback callback, HttpResult response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void execute() {
        ((Headers.Builder) ((Dispatcher) this.callback.target).runningAsyncCalls).onReportSent(this.response);
    }
}
