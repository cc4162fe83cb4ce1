package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ResultErrorTask extends EventListener2{

    public final HttpResult result;
    public final ResultCallback callback;

    public ResultErrorTask(HttpResult result, ResultCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        int code = this.result != null ? this.result.code : -1;
        this.callback.onError(this.result, StringFog.decrypt("",
                "") + code);
    }
}
