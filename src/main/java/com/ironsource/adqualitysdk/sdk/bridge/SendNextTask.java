package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;

public final class SendNextTask extends EventListener2 {
    public final SendQueueTask parent;

    public SendNextTask(SendQueueTask queueTask) {
        this.parent = queueTask;
    }

    @Override
    public final void execute() {
        SendQueueTask queueTask = this.parent;
        AdQualityController controller = queueTask.manager;
        Context context = queueTask.context;
        ArrayList arrayList = queueTask.sources;
        ArrayList arrayList2 = queueTask.names;
        InitTask initTask = queueTask.initTask;
        EventListener2 fallback = initTask;
        String tag = AdQualityController.TAG;
        controller.getClass();
        if (!arrayList.isEmpty()) {
            EventSource source = (EventSource) arrayList.remove(0);
            String str = (String) arrayList2.remove(0);
            EventListener2 next = !arrayList.isEmpty() ? new SendQueueTask(controller, context, arrayList, arrayList2, initTask) : fallback;
            TaskExecutor.submit(new LowercaseTask(controller, str, context, source, next));
        }
    }
}
