package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewRefreshTask extends EventListener2 {
    public final Callback callback;
    public final CacheManager viewHolder;

    public ViewRefreshTask(CacheManager viewHolder, Callback callback) {
        this.viewHolder = viewHolder;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        for (Object reference : this.viewHolder.refs) {
            View view = (View) ((WeakReference) reference).get();
            if (view != null) {
                TaskExecutor.post(new ViewRefreshStep(this, view));
            }
        }
    }
}
