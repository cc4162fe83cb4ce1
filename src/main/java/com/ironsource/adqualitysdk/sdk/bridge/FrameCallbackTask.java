package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.view.Choreographer;

import java.util.HashMap;
import java.util.Set;

public final class FrameCallbackTask extends EventListener2 {

    public final ActivityTracker2 owner;

    public FrameCallbackTask(ActivityTracker2 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        if (owner.active) {
            HashMap map = new HashMap<>((HashMap) owner.listeners);
            Set<Task3> keys = map.keySet();
            for (Task3 c : keys) {
                ((Handler) owner.handler).post(
                        (Runnable) map.get(c));
            }
            if (owner.frameCallback == null) {
                owner.frameCallback = new FrameCallback(this);
            }
            Choreographer.getInstance().postFrameCallback((FrameCallback) owner.frameCallback);
        } else {
            owner.frameCallback = null;
        }
    }
}
