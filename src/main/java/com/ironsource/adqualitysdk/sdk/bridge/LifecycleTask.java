package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.lang.ref.Reference;

// Applies an activity tracker's (new) setting: finds the activity class it watches, registers the tracker for
// the activity callbacks, and starts on the activity already showing when it is one of them.
public final class LifecycleTask extends EventListener2 {
    public final ActivityLifecycleHandler state;

    public LifecycleTask(ActivityLifecycleHandler state) {
        this.state = state;
    }

    @Override
    public final void execute() {
        try {
            state.targetClass = Class.forName(state.config2.className);
        } catch (ClassNotFoundException e) {
            state.targetClass = null;
            return;
        }
        ActivityTracker tracker = ActivityTracker.getInstance();
        Activity current;
        synchronized (tracker) {
            tracker.listeners.add(state);
            Reference<Activity> reference = tracker.currentActivity;
            current = reference != null ? reference.get() : null;
        }
        if (current != null && ActivityLifecycleHandler.isTargetActivity(state, current)) {
            state.onActivityResumed(current);
        }
    }
}
