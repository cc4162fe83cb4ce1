package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

// Runs the registered per-frame tasks (Task3, each through its ListenerWrapperTask) on every frame while the
// app is in the foreground: its lifecycle callbacks start the loop and stop it (ResetFlagTask).
public final class ActivityTracker2 {
    public final HashMap listeners = new HashMap();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean active;
    public Object frameCallback;
    public LifecycleCallbacks lifecycleCallbacks;

    // Starts the frame loop unless it runs.
    public static void update(ActivityTracker2 tracker) {
        if (!tracker.active) {
            tracker.active = true;
            tracker.handler.post(new FrameCallbackTask(tracker));
        }
    }
}
