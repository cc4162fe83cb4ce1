package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.work.Data$Builder;

public final class DataPutTask extends EventListener2 {
    public final String key;
    public final String value;
    public final Data$Builder builder;

    public DataPutTask(Data$Builder builder, String key, String value) {
        this.builder = builder;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void execute() {
        this.builder.putSecureString(this.key, this.value);
    }
}
