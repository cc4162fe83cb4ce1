package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityContextTask extends EventListener2 {
    public final Activity activity;

    public ActivityContextTask(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        synchronized (DeviceInfo.class) {
            if (this.activity != null) DeviceInfo.updateScreenSize(this.activity.getApplicationContext());
        }
    }
}
