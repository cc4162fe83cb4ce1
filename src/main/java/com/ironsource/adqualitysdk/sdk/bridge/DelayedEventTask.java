package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.common.base.Splitter;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class DelayedEventTask implements Runnable {
    public final DeferredFlusher flusher;
    public final JSONObject payload;
    public final boolean flag;
    public final long now;
    public final int count;

    public DelayedEventTask(DeferredFlusher flusher, JSONObject params, boolean flag, long now, int count) {
        this.flusher = flusher;
        this.payload = params;
        this.flag = flag;
        this.now = now;
        this.count = count;
    }

    @Override
    public final void run() {
        boolean stopped;
        AdCallback2 inst = AdCallback2.getInstance();
        synchronized (inst) {
            stopped = inst.shutdown;
        }
        if (!stopped) {
            try {
                if (flusher.lastFlushTime > 0L && now > 0L) {
                    payload.put(StringFog.decrypt("", ""), now - flusher.lastFlushTime);
                }

                if (flusher.state > 0 && count > 0) {
                    payload.put(StringFog.decrypt("", ""), count - flusher.state);
                }

                payload.put(StringFog.decrypt("", ""), flag);
            } catch (Exception throwable) {
                ErrorLogger.logErrorDetailed(DeferredFlusher.TAG, DeferredFlusher.TAG, StringFog.decrypt("", ""), throwable, null, false);
            }

            ((SdkInitializer2) ((Splitter) ((InitCheck) flusher.splitter.strategy).wrapped).strategy).state.eventSender
                    .track(StringFog.decrypt("", ""), payload, null, null);
        }
    }
}
