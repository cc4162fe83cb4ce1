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

        Iterator<Action> pendingTasks = new ArrayList(this.owner.pendingTasks).iterator();

        while(pendingTasks.hasNext()) {
            Action task = (Action) pendingTasks.next();
            task.execute();
        }

        this.owner.pendingTasks.clear();

       Iterator<Action> pendingCallbacks = new ArrayList(this.owner.pendingCallbacks).iterator();

        while(pendingCallbacks.hasNext()) {
            Action task = (Action) pendingCallbacks.next();
            task.execute();
        }
    }
}
