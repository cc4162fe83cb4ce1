package com.jalvibex.library;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalvibex.library.screencapture.ScreenCaptureMediaProjectionService;

import java.lang.ref.WeakReference;

/**
 * Follows the application's activities: the current one, and how many are started. When the first
 * activity starts, screen capture is asked to start (or resume); when the last one stops, to pause.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker sInstance = new ActivityTracker();

    private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);
    private int mStartedActivityCount;

    public static ActivityTracker getInstance() {
        return sInstance;
    }

    void install(Application application) {
        mCurrentActivity = new WeakReference<>(null);
        mStartedActivityCount = 0;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity.get();
    }

    int getStartedActivityCount() {
        return mStartedActivityCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
        if (mStartedActivityCount++ == 0) {
            activity.startService(ScreenCaptureMediaProjectionService.createStartIntent(activity));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mStartedActivityCount > 0 && --mStartedActivityCount == 0) {
            activity.startService(ScreenCaptureMediaProjectionService.createPauseIntent(activity));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
