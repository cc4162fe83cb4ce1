package com.ironsource.adqualitysdk.sdk.bridge;

public final class ActivityLeaveCheck extends EventListener2 {
    public final ActivityLeaveTask leaveTask;

    public ActivityLeaveCheck(ActivityLeaveTask task) {
        leaveTask = task;
    }

    @Override
    public final void execute() {
        // Only checks that the handler's callback is set
        leaveTask.handler.callback.getClass();
    }
}
