package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import okhttp3.Headers;

public final class NamesAndValuesTask extends Action2 {
    public final boolean enabled;
    public final Headers.Builder builder;
    public final ArrayList args;
    public final String name;

    public NamesAndValuesTask(Headers.Builder builder, String name, boolean enabled, ArrayList args) {
        this.builder = builder;
        this.name = name;
        this.enabled = enabled;
        this.args = args;
    }

    @Override
    public void run() {
        EventItem.dispatchEntry((EventItem) this.builder.namesAndValues, this.name, false, this.enabled, this.args);
    }
}
