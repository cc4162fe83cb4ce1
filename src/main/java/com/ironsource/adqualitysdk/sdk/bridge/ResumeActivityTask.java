package com.ironsource.adqualitysdk.sdk.bridge;

public final class ResumeActivityTask extends EventListener2
{
    public final ActivityResumeTask holder;

    public ResumeActivityTask(ActivityResumeTask paramActivityResumeTask)
    {
        holder = paramActivityResumeTask;
    }

    @Override
    public final void execute()
    {
        holder.host.callback.onActivityResumed(holder.activity);
    }
}
