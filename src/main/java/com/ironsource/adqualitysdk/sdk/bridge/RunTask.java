package com.ironsource.adqualitysdk.sdk.bridge;

public final class RunTask extends EventListener2 {
    public final InitCallback runnable;

    public RunTask(InitCallback runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        this.runnable.run();
    }
}
