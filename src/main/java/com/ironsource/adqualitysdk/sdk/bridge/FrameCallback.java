package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

// Runs the frame loop's step again on the next frame.
public final class FrameCallback implements Choreographer.FrameCallback {
    public final FrameCallbackTask task;

    public FrameCallback(FrameCallbackTask task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        task.run();
    }
}
