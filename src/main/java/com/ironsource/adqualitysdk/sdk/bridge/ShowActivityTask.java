package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ShowActivityTask extends EventListener2 {
    public final AdHolder host;
    public final Activity activity;

    public ShowActivityTask(AdHolder instance, Activity fullscreenActivity) {
        this.host = instance;
        this.activity = fullscreenActivity;
    }

    @Override
    public final void execute() {
        this.host.enabled = true;
        ((ActivityLauncher) this.host.key).launch(this.activity);
    }
}
