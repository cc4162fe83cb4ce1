package com.ironsource.adqualitysdk.sdk.bridge;

public final class RunnableTask extends EventListener2 {
    public final TaskRunnable runnable;

    public RunnableTask(TaskRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        this.runnable.run();
    }
}
