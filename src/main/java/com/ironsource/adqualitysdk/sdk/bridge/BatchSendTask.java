package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;

// Loads one batch of an ad network's scripts (AdQualityController.sendNextBatch); when the settings ask for one
// batch at a time, the next batch follows this one.
public final class BatchSendTask extends EventListener2 {
    public final AdQualityController controller;
    public final String eventId;
    public final Context context;
    public final String batchId;
    public final List events;
    public final LinkedHashMap queue;
    public final EventListener2 callback;

    public BatchSendTask(AdQualityController controller, String eventId, Context context, String batchId, List events, LinkedHashMap queue, EventListener2 callback) {
        this.controller = controller;
        this.eventId = eventId;
        this.context = context;
        this.batchId = batchId;
        this.events = events;
        this.queue = queue;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        for (Object source : events) {
            controller.reportEvent(context, eventId, batchId, (EventSource) source, null);
        }
        if (SdkSingleton.getInstance().isSequential()) {
            controller.sendNextBatch(context, queue, callback);
        }
    }
}
