package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = StringFog.decrypt("", "");
    public static ActivityTracker instance;
    public WeakReference trackedActivity;
    public WeakReference<Activity> currentActivity;
    public final HashSet<ActivityListener> listeners = new HashSet<>();
    public final WeakHashMap<Activity, Boolean> startedActivities = new WeakHashMap<>();
    public boolean changingConfig = false;

    public ActivityTracker() {
    }

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) instance = new ActivityTracker();
        return instance;
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
        try {
            synchronized (ActivityTracker.class) {
                if (currentActivity == null) {
                    currentActivity = new WeakReference<>(activity);
                    TaskExecutor.run(new ActivityContextTask(activity));
                    ActivityTracker.class.notifyAll();
                }
            }
            final ArrayList<ActivityListener> list = copyListeners();
            for (final ActivityListener listener : list) {
                listener.onActivityCreated(activity, bundle);
            }
        } catch (final Exception error) {
            StringUtils.log(
                    StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""),
                    error,
                    false
            );
        }
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        try {
            final ArrayList<ActivityListener> list;
            synchronized (this) {
                list = new ArrayList<>(listeners);
            }
            for (final ActivityListener listener : list) {
                listener.onActivityDestroyed(activity);
            }
        } catch (final Exception e) {
            StringUtils.log(
                    StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""),
                    e,
                    false
            );
        }
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        try {
            final ArrayList<ActivityListener> list;
            synchronized (this) {
                list = new ArrayList<>(listeners);
            }
            for (final ActivityListener listener : list) {
                listener.onActivityPaused(activity);
            }
        } catch (final Exception e) {
            StringUtils.log(
                    StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""),
                    e,
                    false
            );
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        try {
            currentActivity = new WeakReference<>(activity);
            TaskExecutor.run(new ActivityContextTask(activity));
            final ArrayList<ActivityListener> list;
            synchronized (this) {
                list = new ArrayList<>(listeners);
            }
            for (final ActivityListener listener : list) {
                listener.onActivityResumed(activity);
            }
        } catch (final Exception e) {
            StringUtils.log(
                    StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""),
                    e,
                    false
            );
        }
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
        try {
            final ArrayList<ActivityListener> list;
            synchronized (this) {
                list = new ArrayList<>(listeners);
            }
            for (final ActivityListener listener : list) {
                listener.onActivitySaveInstanceState(activity, bundle);
            }
        } catch (final Exception e) {
            StringUtils.log(
                    StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""),
                    e,
                    false
            );
        }
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        try {
            if (currentActivity == null) {
                currentActivity = new WeakReference<>(activity);
                TaskExecutor.run(new ActivityContextTask(activity));
            }
            synchronized (this) {
                if (!activity.getLocalClassName().equals(StringFog.decrypt("", ""))) {
                    startedActivities.put(activity, true);
                }
            }
            for (final ActivityListener listener : copyListeners()) {
                listener.onActivityStarted(activity);
            }
            if (!activity.getLocalClassName().equals(StringFog.decrypt("", ""))) {
                synchronized (this) {
                    if (startedActivities.size() == 1 && !changingConfig) {
                        final ArrayList<ActivityListener> list;
                        synchronized (this) {
                            list = new ArrayList<>(listeners);
                        }
                        for (final ActivityListener listener : list) {
                            listener.onActivityForeground(activity);
                        }
                    }
                }
            }
        } catch (final Exception e) {
            StringUtils.log(
                    StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""),
                    e,
                    false
            );
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        try {
            for (final ActivityListener listener : copyListeners()) {
                listener.onActivityStopped(activity);
            }
            changingConfig = activity.isChangingConfigurations();
            int size = -1;
            synchronized (this) {
                if (startedActivities.containsKey(activity) && !activity.getLocalClassName().equals(StringFog.decrypt("", ""))) {
                    startedActivities.remove(activity);
                    size = startedActivities.size();
                }
            }
            if (size >= 0 && size == 0) {
                if (!changingConfig) {
                    final ArrayList<ActivityListener> list;
                    synchronized (this) {
                        list = new ArrayList<>(listeners);
                    }
                    for (final ActivityListener listener2 : list) {
                        listener2.onActivityBackground(activity);
                    }
                }
            }
        } catch (final Exception e) {
            StringUtils.log(
                    StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""),
                    e,
                    false
            );
        }
    }

    public final synchronized void removeStateListener(ActivityListener listener) {
        listeners.remove(listener);
    }

    public final synchronized ArrayList<ActivityListener> copyListeners() {
        return new ArrayList<>(listeners);
    }
}
