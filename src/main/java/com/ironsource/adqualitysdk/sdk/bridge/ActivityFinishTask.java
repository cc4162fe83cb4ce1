package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityFinishTask extends EventListener2 {
    public final ActivityLifecycleHandler owner;
    public final Activity activity;

    public ActivityFinishTask(ActivityLifecycleHandler owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (!ActivityLifecycleHandler.isTargetActivity(owner, activity)) {
            return;
        }
        TaskExecutor.post(new ActivityDetachTask(this));

        if (owner.reloadOnResume && owner.started && activity.isFinishing()) {
            owner.dispatchLoad(activity);
            owner.started = false;
        }
    }
}
