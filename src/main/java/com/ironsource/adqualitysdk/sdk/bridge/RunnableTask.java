package com.ironsource.adqualitysdk.sdk.bridge;

public final class RunnableTask extends EventListener2 {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        this.runnable.run();
    }
}
