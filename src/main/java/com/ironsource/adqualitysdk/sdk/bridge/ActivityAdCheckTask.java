package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityAdCheckTask extends EventListener2 {

    public final ActivityLifecycleHandler owner;
    public final Activity activity;

    public ActivityAdCheckTask(ActivityLifecycleHandler owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ActivityLifecycleHandler.isTargetActivity(this.owner, this.activity);
    }
}
