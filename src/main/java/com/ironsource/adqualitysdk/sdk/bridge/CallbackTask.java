package com.ironsource.adqualitysdk.sdk.bridge;

public final class CallbackTask extends EventListener2 {
    public final Action2 tracker;

    public CallbackTask(Action2 buffer) {
        this.tracker = buffer;
    }

    @Override
    public final void execute() {
        TaskExecutor.execute(this.tracker);
    }
}
