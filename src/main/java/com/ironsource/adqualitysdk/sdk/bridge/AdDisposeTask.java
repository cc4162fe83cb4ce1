package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdDisposeTask extends EventListener2 {

    public final SdkSettings owner;

    public AdDisposeTask(SdkSettings owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        synchronized(this.owner) {
            this.owner.initialized = true;
        }

        if (this.owner.onReady != null) {
            this.owner.onReady.run();
        }

        Iterator<EventListener2> pendingTasks = new ArrayList(this.owner.pendingTasks).iterator();

        while(pendingTasks.hasNext()) {
            EventListener2 task = (EventListener2)pendingTasks.next();
            task.execute();
        }

        this.owner.pendingTasks.clear();

       Iterator<EventListener2> pendingCallbacks = new ArrayList(this.owner.pendingCallbacks).iterator();

        while(pendingCallbacks.hasNext()) {
            EventListener2 task = (EventListener2)pendingCallbacks.next();
            task.execute();
        }
    }
}
