// Stand-in for Unity LevelPlay's entry point (the mediation SDK can't be had): keeps the app's impression data listeners.
package com.unity3d.mediation;

import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LevelPlay {
    private static final Set<LevelPlayImpressionDataListener> impressionDataListeners = new CopyOnWriteArraySet<>();

    public static void addImpressionDataListener(LevelPlayImpressionDataListener listener) {
        impressionDataListeners.add(listener);
    }

    public static void removeImpressionDataListener(LevelPlayImpressionDataListener listener) {
        impressionDataListeners.remove(listener);
    }
}
