package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;

import java.util.HashMap;

public final class CacheCleanupTask extends EventListener2 {
    public final InitCheck holder;

    public CacheCleanupTask(InitCheck initCheck) {
        this.holder = initCheck;
    }

    @Override
    public final void execute() {
        DeferredFlusher deferredFlusher = (DeferredFlusher) this.holder.flusher;
        if (deferredFlusher != null) {
            Handler handler = deferredFlusher.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            deferredFlusher.handler = null;
            this.holder.flusher = null;
        }
        HashMap cache = this.holder.states;
        if (cache != null) {
            cache.clear();
        }
    }
}
