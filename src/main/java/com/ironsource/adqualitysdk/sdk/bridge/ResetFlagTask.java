package com.ironsource.adqualitysdk.sdk.bridge;

public final class ResetFlagTask
        extends EventListener2
{
    public final ActivityTracker2 tracker;

    public ResetFlagTask(ActivityTracker2 paramActivityTracker2)
    {
        this.tracker = paramActivityTracker2;
    }

    @Override
    public final void execute()
    {
        this.tracker.active = false;
    }
}
