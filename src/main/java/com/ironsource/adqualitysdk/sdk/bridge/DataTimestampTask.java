package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.work.Data$Builder;

import java.util.Calendar;

public final class DataTimestampTask extends EventListener2 {
    public final Data$Builder builder;
    public final String key;
    public final String value;

    public DataTimestampTask(Data$Builder builder, String key, String value) {
        this.builder = builder;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void execute() {
        this.builder.putSecureString(this.key, this.value);
        this.builder.putSecureString(StringUtils.appendDecoded(new StringBuilder().append(this.key), "", ""), Long.toString(Calendar.getInstance().getTimeInMillis()));
    }
}
