package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityStateTask extends EventListener2 {

    public final ActivityLifecycleHandler owner;
    public final Activity activity;
    public final Bundle savedState;

    public ActivityStateTask(ActivityLifecycleHandler owner, Activity activity, Bundle savedState) {
        super();
        this.owner = owner;
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final void execute() {
        if (ActivityLifecycleHandler.isTargetActivity(this.owner, this.activity)) {
            Bundle saved = this.savedState;
            this.owner.reloadOnResume = false;
            if (saved != null) {
                this.owner.started = saved.getBoolean(ActivityLifecycleHandler.KEY_STARTED);
                if (this.owner.started) {
                    this.owner.reloadOnResume = true;
                }

                this.owner.loaded = true;
            } else {
                this.owner.started = false;
            }
        }
    }
}
