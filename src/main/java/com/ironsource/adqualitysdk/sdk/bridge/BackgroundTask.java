package com.ironsource.adqualitysdk.sdk.bridge;

public final class BackgroundTask extends EventListener2 {
    public final LifecycleCallbacks source;

    public BackgroundTask(LifecycleCallbacks benchmarkLoop) {
        this.source = benchmarkLoop;
    }

    @Override
    public final void execute() {
        ActivityTracker2 activityTracker2 = ((DelayedPostTask) source.target).holder;
        TaskExecutor.post(new ResetFlagTask(activityTracker2));
    }
}
