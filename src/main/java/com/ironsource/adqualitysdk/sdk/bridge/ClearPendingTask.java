package com.ironsource.adqualitysdk.sdk.bridge;

public final class ClearPendingTask extends SafeRunnable
{
    public final EventBatch owner;

    public ClearPendingTask(EventBatch paramEventBatch)
    {
        owner = paramEventBatch;
    }

    @Override
    public final void execute()
    {
        owner.pendingTasks.clear();
    }
}
