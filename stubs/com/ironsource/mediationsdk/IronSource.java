// Stand-in for ironSource mediation (LevelPlay)'s entry point (the mediation SDK can't be had): keeps the app's impression data listeners.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class IronSource {
    private static final Set<ImpressionDataListener> impressionDataListeners = new CopyOnWriteArraySet<>();

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.add(listener);
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.remove(listener);
    }
}
