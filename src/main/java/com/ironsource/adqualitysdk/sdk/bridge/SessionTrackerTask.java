package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

// Run at the SDK's start: the session begins now, unless it already has.
public final class SessionTrackerTask extends EventListener2 {
    public final SessionTracker tracker;

    public SessionTrackerTask(SessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void execute() {
        synchronized (tracker) {
            if (tracker.startTime <= 0) {
                tracker.startTime = SystemClock.elapsedRealtime();
            }
        }
    }
}
