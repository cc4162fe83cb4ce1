package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

// EventListener2 variant that lowercases the name argument before submitting a request task.
public final class LowercaseTask extends EventListener2 {

    public final AdQualityController state;
    public final String name;
    public final Context context;
    public final EventSource callback;
    public final EventListener2 delegate;

    public LowercaseTask(AdQualityController state, String name, Context context, EventSource callback, EventListener2 delegate) {
        this.state = state;
        this.name = name;
        this.context = context;
        this.callback = callback;
        this.delegate = delegate;
    }

    @Override
    public final void execute() {
        if (state.disposed.get()) return;
        String key = name.toLowerCase();
        TaskExecutor.submit(new RequestTask(this, key));
    }
}
