package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;

public final class DelayedPostTask extends EventListener2 {

    public final ActivityTracker2 holder;

    public DelayedPostTask(ActivityTracker2 holder) {
        this.holder = holder;
    }

    @Override
    final public void execute() {
        // Only set up the callbacks once
        if (holder.lifecycleCallbacks == null) {
            ActivityTracker2 tracker = holder;
            LifecycleCallbacks callbacks = new LifecycleCallbacks(this, 1);
            tracker.lifecycleCallbacks = callbacks;
            ((Handler) holder.handler).post(new RegisterActivityTask(this));
        }
    }
}
