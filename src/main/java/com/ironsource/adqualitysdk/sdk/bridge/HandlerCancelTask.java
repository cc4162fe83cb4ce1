package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;

public final class HandlerCancelTask extends EventListener2 {
    public final MatchAction task;

    public HandlerCancelTask(MatchAction task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        SdkConfig sink = task.owner.sink;
        synchronized (sink) {
            Handler handler = sink.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            sink.scheduleFlush(true);
        }
    }
}
