package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Runs the task registered by its owning {@link RegisterListenerTask}.
 */
public final class ListenerWrapperTask extends EventListener2 {
    public final RegisterListenerTask owner;

    public ListenerWrapperTask(RegisterListenerTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.key.run();
    }
}
