package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

public final class ActivitySaveStateTask extends EventListener2 {

    public final ActivityLifecycleHandler host;
    public final Activity activity;
    public final Bundle savedState;

    public ActivitySaveStateTask(ActivityLifecycleHandler host, Activity activity, Bundle savedState) {
        this.host = host;
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final void execute() {
        if (ActivityLifecycleHandler.isTargetActivity(host, activity)) {
            if (savedState != null) {
                savedState.putBoolean(ActivityLifecycleHandler.KEY_STARTED, host.started);
            }
            host.paused = true;
        } 
    }
}
