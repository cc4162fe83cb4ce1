package com.jalvibex.library;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The library's settings while it runs: the activities it must leave alone, by class name, and the
 * number of started activities.
 */
public final class JalvibexConfig {
    private final Set<String> mExcludedActivities;

    public JalvibexConfig(Collection<String> excludedActivities) {
        mExcludedActivities = new HashSet<>(excludedActivities);
    }

    public boolean isExcluded(Class<?> activityClass) {
        return mExcludedActivities.contains(activityClass.getName());
    }

    public int getStartedActivityCount() {
        return ActivityTracker.getInstance().getStartedActivityCount();
    }
}
