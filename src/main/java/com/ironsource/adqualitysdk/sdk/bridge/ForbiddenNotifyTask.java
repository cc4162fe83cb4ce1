package com.ironsource.adqualitysdk.sdk.bridge;

// The report server answered 403: the SDK is not allowed to report for this app, so it shuts down.
public final class ForbiddenNotifyTask extends EventListener2 {
    public final Context2 callback;

    public ForbiddenNotifyTask(Context2 callback) {
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.callback.context.state.shutdownInternal(true);
    }
}
