package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;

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
            try {
                task.execute();
            } catch (JSONException e) {
                ErrorReporter.logError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, null);
            }
        }

        this.owner.pendingTasks.clear();

       Iterator<Action> pendingCallbacks = new ArrayList(this.owner.pendingCallbacks).iterator();

        while(pendingCallbacks.hasNext()) {
            Action task = (Action) pendingCallbacks.next();
            try {
                task.execute();
            } catch (JSONException e) {
                ErrorReporter.logError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, null);
            }
        }
    }
}
