package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;

public final class SendQueueTask extends EventListener2 {
    public final InitTask initTask;
    public final AdQualityController manager;
    public final ArrayList names;
    public final ArrayList sources;
    public final Context context;

    public SendQueueTask(AdQualityController controller, Context context, ArrayList arrayList, ArrayList arrayList2, InitTask initTask) {
        this.manager = controller;
        this.context = context;
        this.sources = arrayList;
        this.names = arrayList2;
        this.initTask = initTask;
    }

    @Override
    public final void execute() {
        TaskExecutor.schedule(new SendNextTask(this), SdkSingleton.getInstance().getLimit());
    }
}
