package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

// Told by an AdHolder's lifecycle callbacks when an activity resumes while something waited for one.
public interface ActivityLauncher {
    void launch(Activity activity);
}
