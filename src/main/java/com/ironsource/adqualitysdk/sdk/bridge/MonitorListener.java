/*
 * Tracks whether the app is in the foreground for a LifecycleMonitor. The foreground and
 * background callbacks write the monitor's shared flag, and every other lifecycle callback is
 * empty.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

// The LifecycleMonitor's activity listener: keeps its foreground flag.
public final class MonitorListener implements ActivityListener {
    public final LifecycleMonitor monitor;
    public final int classId;

    public MonitorListener(LifecycleMonitor monitor, int classId) {
        this.monitor = monitor;
        this.classId = classId;
    }

    @Override
    public final void onActivityForeground(Activity activity) {
        // Writing under the monitor's own lock means code that reads the flag while synchronized
        // on the same monitor sees the latest value.
        synchronized (monitor) {
            monitor.foreground = true;
        }
    }

    @Override
    public final void onActivityBackground(Activity activity) {
        synchronized (monitor) {
            monitor.foreground = false;
        }
    }

    /**
     * The remaining callbacks do nothing, so creating, starting, resuming, pausing, stopping,
     * saving or destroying an activity leaves the flag as it was.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
