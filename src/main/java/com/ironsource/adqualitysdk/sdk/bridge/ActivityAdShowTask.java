package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityAdShowTask extends EventListener2 {
    public final ActivityLifecycleHandler owner;
    public final Activity activity;

    public ActivityAdShowTask(ActivityLifecycleHandler owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ActivityLifecycleHandler.isTargetActivity(owner, activity);
    }
}
