package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityLeaveTask extends EventListener2 {
    public final ActivityLifecycleHandler handler;
    public final Activity activity;

    public ActivityLeaveTask(ActivityLifecycleHandler handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        final ActivityLifecycleHandler handler = this.handler;
        Activity activity = this.activity;
        if (!ActivityLifecycleHandler.isTargetActivity(handler, activity)) {
            return;
        }

        TaskExecutor.submit(new ActivityLeaveCheck(this));

        if (handler.reloadOnResume && !handler.paused && activity.isFinishing()) {
            handler.dispatchLoad(activity);
            handler.started = false;
        }
    }
}
