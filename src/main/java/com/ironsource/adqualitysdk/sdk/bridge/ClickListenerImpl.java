package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

// Hands a click to a script's handler off the UI thread.
public final class ClickListenerImpl implements ClickHandler {
    public final ClickHandler handler;

    public ClickListenerImpl(ClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void bindView(ClickListenerWrapper wrapper, View view) {
        TaskExecutor.post(() -> handler.bindView(wrapper, view));
    }
}
