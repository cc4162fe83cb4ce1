package com.ironsource.adqualitysdk.sdk.bridge;

public final class ActivityDetachTask extends EventListener2 {
    public final ActivityFinishTask parent;

    public ActivityDetachTask(ActivityFinishTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        // only verifies that the callback is set
        parent.owner.callback.getClass();
    }
}
