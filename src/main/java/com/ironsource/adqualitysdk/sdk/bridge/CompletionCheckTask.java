package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;

public final class CompletionCheckTask extends EventListener2 {
    public final AdsLoadTask adapter;

    public CompletionCheckTask(AdsLoadTask adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void execute() {
        boolean isEnabled;
        InitCheck adEventSink = this.adapter.owner.initCheck;
        checkPending:
        {
            if (adEventSink != null) {
                DeferredFlusher deferredFlusher = (DeferredFlusher) adEventSink.flusher;
                if (deferredFlusher != null) {
                    deferredFlusher.enabled = true;
                    HashMap map = (HashMap) ((InitCheck) deferredFlusher.headersBuilder.namesAndValues).states;
                    ArrayList states;
                    if (map != null && !map.isEmpty()) {
                        states = new ArrayList(map.values());
                    } else {
                        states = new ArrayList();
                    }
                    // Flush only when no ad is still in one of these states
                    int size = states.size();
                    for (int i = 0; i < size; i++) {
                        EventType state = ((ConnectionStateLogger) states.get(i)).currentState;
                        if (state == EventType.FAILED || state == EventType.LOADED || state == EventType.PENDING) {
                            break checkPending;
                        }
                    }
                    deferredFlusher.flush(false);
                }
            }
        }
        synchronized (this.adapter.owner) {
            isEnabled = SdkSingleton.getInstance().isEnabled();
        }

        if (isEnabled) {
            AdQualityController adQualityController = this.adapter.owner;
            AdQualityController.AdQualityInit(adQualityController);
        }
    }
}
