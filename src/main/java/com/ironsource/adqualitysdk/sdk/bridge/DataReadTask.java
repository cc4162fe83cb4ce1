package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.work.Data$Builder;

public final class DataReadTask extends EventListener2 {

    public final Data$Builder builder;
    public final String key;
    public final InitCallbackAdapter callback;

    public DataReadTask(Data$Builder builder, String key, InitCallbackAdapter callback) {
        this.builder = builder;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        String data = this.builder.getSecureString(this.key);
        TaskExecutor.post(new DataReadCompleteTask(this, data));
    }
}
