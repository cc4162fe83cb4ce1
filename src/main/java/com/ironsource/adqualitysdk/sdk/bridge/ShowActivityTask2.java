package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ShowActivityTask2 extends EventListener2
{
    public final ActivityLifecycleHandler owner;
    public final Activity activity;

    public ShowActivityTask2(ActivityLifecycleHandler paramActivityLifecycleHandler, Activity paramActivity)
    {
        owner = paramActivityLifecycleHandler;
        activity = paramActivity;
    }

    @Override
    public final void execute()
    {
        if (ActivityLifecycleHandler.isTargetActivity(owner, activity))
        {
            // only verifies that the callback is set
            owner.callback.getClass();
        }
    }
}
