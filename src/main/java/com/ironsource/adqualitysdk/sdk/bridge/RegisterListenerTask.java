package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

/**
 * Registers a wrapper task for the given listener key and updates the tracker.
 */
public final class RegisterListenerTask extends EventListener2 {
    public final ActivityTracker2 tracker;
    public final Task3 key;

    public RegisterListenerTask(ActivityTracker2 tracker, Task3 key) {
        this.tracker = tracker;
        this.key = key;
    }

    @Override
    public final void execute() {
        ((HashMap)this.tracker.listeners).put(this.key, new ListenerWrapperTask(this));
        ActivityTracker2.update(this.tracker);
    }
}
