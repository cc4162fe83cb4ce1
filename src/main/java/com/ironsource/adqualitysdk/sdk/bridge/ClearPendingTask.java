package com.ironsource.adqualitysdk.sdk.bridge;

public final class ClearPendingTask extends EventListener2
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
