package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

/**
 * Removes a listener from the tracker registry.
 */
public final class RemoveListenerTask extends EventListener2 {
    public final ActivityTracker2 tracker;
    public final Task3 key;

    public RemoveListenerTask(ActivityTracker2 tracker, Task3 key) {
        this.tracker = tracker;
        this.key = key;
    }

    @Override
    public final void execute() {
        ((HashMap) this.tracker.listeners).remove(this.key);
    }
}
