package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public final class ViewRefreshStep extends EventListener2 {
    public final ViewRefreshTask task;
    public final View view;

    public ViewRefreshStep(ViewRefreshTask task, View view) {
        this.task = task;
        this.view = view;
    }

    @Override
    public final void execute() {
        this.task.callback.onViewAdded(this.view);
    }
}
