package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public final class LifecycleCallbacks implements ActivityListener {
    // Selects which of the merged callback behaviours this instance performs.
    public final int kind;
    public final Object target;

    public LifecycleCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        switch (kind) {
            case 2:
                ((Handler) ((AdHolder) target).primaryRef).removeCallbacksAndMessages(null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        switch (kind) {
            case 0:
                TaskExecutor.execute(new SessionEndTask(this));
                return;
            case 2:
                ((Handler) ((AdHolder) target).primaryRef).removeCallbacksAndMessages(null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        switch (kind) {
            case 2:
                AdHolder adHolder = (AdHolder) target;
                ((Handler) adHolder.primaryRef).postDelayed(new ShowActivityTask(adHolder, activity), 500L);
                return;
            case 4:
                EventItem eventItem = (EventItem) target;
                eventItem.dispatchEvent(EventKeys.ACTIVITY_PAUSED, EventItem.activityJson(eventItem, activity));
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        switch (kind) {
            case 2:
                AdHolder adHolder = (AdHolder) target;
                if (adHolder.enabled) {
                    adHolder.enabled = false;
                    ((ActivityLauncher) adHolder.key).launch(activity);
                }
                ((Handler) ((AdHolder) target).primaryRef).removeCallbacksAndMessages(null);
                return;
            case 4:
                EventItem eventItem = (EventItem) target;
                eventItem.dispatchEvent(EventKeys.ACTIVITY_RESUMED, EventItem.activityJson(eventItem, activity));
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        switch (kind) {
            case 2:
                ((Handler) ((AdHolder) target).primaryRef).removeCallbacksAndMessages(null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        switch (kind) {
            case 2:
                ((Handler) ((AdHolder) target).primaryRef).removeCallbacksAndMessages(null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        switch (kind) {
            case 2:
                ((Handler) ((AdHolder) target).primaryRef).removeCallbacksAndMessages(null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityForeground(Activity activity) {
        switch (kind) {
            case 1:
                TaskExecutor.submit(new DestroyTask(this));
                return;
            case 3:
                SdkConfig sdkConfig = (SdkConfig) target;
                if (sdkConfig.paused) {
                    TaskExecutor.submit(new ClickEventSender(sdkConfig));
                }
                sdkConfig.paused = false;
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityBackground(Activity activity) {
        switch (kind) {
            case 1:
                TaskExecutor.submit(new BackgroundTask(this));
                return;
            case 3:
                ((SdkConfig) target).pause();
                return;
            default:
                return;
        }
    }
}
