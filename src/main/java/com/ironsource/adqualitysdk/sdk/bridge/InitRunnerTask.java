package com.ironsource.adqualitysdk.sdk.bridge;

public final class InitRunnerTask extends EventListener2 {
    public final InitTask init;

    public InitRunnerTask(InitTask init) {
        this.init = init;
    }

    @Override
    public final void execute() {
        this.init.callback.run();
    }
}
