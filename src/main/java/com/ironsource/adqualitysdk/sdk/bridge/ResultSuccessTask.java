package com.ironsource.adqualitysdk.sdk.bridge;

public final class ResultSuccessTask extends EventListener2{

    public final ResultCallback callback;
    public final HttpResult result;

    public ResultSuccessTask(HttpResult result, ResultCallback callback) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void execute() {
        this.callback.onSuccess(this.result);
    }
}
