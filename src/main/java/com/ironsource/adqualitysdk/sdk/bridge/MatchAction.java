package com.ironsource.adqualitysdk.sdk.bridge;

public final class MatchAction extends EventListener2 {
    public final EventBus owner;
    public final String key;

    public MatchAction(EventBus owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void execute() {
        if (JsonKeys.trackedKeys.contains(key)) {
            TaskExecutor.submit(new HandlerCancelTask(this));
        }
    }
}
