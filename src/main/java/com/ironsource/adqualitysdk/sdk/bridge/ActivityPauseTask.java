package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityPauseTask extends EventListener2 {

    public final ActivityLifecycleHandler host;
    public final Activity activity;

    public ActivityPauseTask(ActivityLifecycleHandler host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (ActivityLifecycleHandler.isTargetActivity(host, activity)) {
            host.callback.onActivityPaused(activity);
        } 
    }
}
