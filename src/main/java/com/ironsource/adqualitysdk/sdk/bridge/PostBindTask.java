package com.ironsource.adqualitysdk.sdk.bridge;

public final class PostBindTask extends EventListener2 {
    public final RegisterActivityTask parent;

    public PostBindTask(RegisterActivityTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        ActivityTracker2.update(parent.source.holder);
    }
}
