package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ActivityLifecycleHandler extends BaseImpressionTracker implements ActivityListener {
    public static final String KEY_ACTIVITY_NAME = StringFog.decrypt("", "");
    public static final String KEY_ACTIVITY_CLASS = StringFog.decrypt("", "");
    public static final String KEY_STARTED = StringFog.decrypt("", "");
    public Class targetClass;
    public LifecycleCallbacks callback;
    public boolean loaded;
    public boolean paused;
    public boolean reloadOnResume;
    public boolean started;
    public Payload config2;

    public ActivityLifecycleHandler(InitCheck initCheck) {
        super(initCheck);
    }

    public static boolean isTargetActivity(ActivityLifecycleHandler activityLifecycleHandler, Activity activity) {
        Class cls = activity.getClass();
        if (activityLifecycleHandler.targetClass != null) {
            return activityLifecycleHandler.config2.exactMatch ? activityLifecycleHandler.targetClass.equals(cls) : activityLifecycleHandler.targetClass.isAssignableFrom(cls);
        } else {
            return false;
        }
    }

    @Override
    public final WebViewTracker2 createState() {
        return new DefaultWebViewTracker();
    }

    @Override
    public final KeyEventHost createFactory() {
        return this;
    }

    @Override
    public final View getViewFor(Object obj) {
        return ((Activity) obj).findViewById(android.R.id.content);
    }

    @Override
    public final void collectViews(Object obj, ArrayList arrayList) {
        Activity activity = (Activity) obj;
        Class cls = WebView.class;
        Payload payload = config2;
        ViewFinder.collectViewsInActivity(activity, cls, payload.id, payload.name, false, false, null, payload.filters, arrayList);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityStateTask activityStateTask = new ActivityStateTask(this, activity, bundle);
        if (config2.async) {
            TaskExecutor.executeAsync(activityStateTask);
        } else {
            TaskExecutor.executeSync(activityStateTask);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ActivitySaveStateTask activitySaveStateTask = new ActivitySaveStateTask(this, activity, bundle);
        if (config2.async) {
            TaskExecutor.executeAsync(activitySaveStateTask);
        } else {
            TaskExecutor.executeSync(activitySaveStateTask);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        TaskExecutor.post(new ShowActivityTask2(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityResumeTask activityResumeTask = new ActivityResumeTask(this, activity);
        if (config2.async) {
            TaskExecutor.executeAsync(activityResumeTask);
        } else {
            TaskExecutor.executeSync(activityResumeTask);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        TaskExecutor.post(new ActivityPauseTask(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityLeaveTask activityStopTask = new ActivityLeaveTask(this, activity);
        if (config2.async) {
            TaskExecutor.executeAsync(activityStopTask);
        } else {
            TaskExecutor.executeSync(activityStopTask);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ActivityFinishTask activityDestroyTask = new ActivityFinishTask(this, activity);
        if (config2.async) {
            TaskExecutor.executeAsync(activityDestroyTask);
        } else {
            TaskExecutor.executeSync(activityDestroyTask);
        }
    }

    @Override
    public final void onActivityForeground(Activity activity) {
        TaskExecutor.post(new ActivityAdShowTask(this, activity));
    }

    @Override
    public final void onActivityBackground(Activity activity) {
        TaskExecutor.post(new ActivityAdCheckTask(this, activity));
    }
}
