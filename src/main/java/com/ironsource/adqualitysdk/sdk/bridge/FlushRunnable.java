package com.ironsource.adqualitysdk.sdk.bridge;

// The deferred flusher's deadline: when the ad networks have not all settled by then, it sends anyway.
public final class FlushRunnable extends EventListener2 {
    public final DeferredFlusher flusher;

    public FlushRunnable(DeferredFlusher flusher) {
        this.flusher = flusher;
    }

    @Override
    public final void execute() {
        flusher.flush(true);
    }
}
