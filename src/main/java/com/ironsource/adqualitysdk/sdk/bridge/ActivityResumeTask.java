package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityResumeTask extends EventListener2 {

    public final ActivityLifecycleHandler host;
    public final Activity activity;

    public ActivityResumeTask(ActivityLifecycleHandler host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (ActivityLifecycleHandler.isTargetActivity(host, activity)) {
            TaskExecutor.execute(new ResumeActivityTask(ActivityResumeTask.this));
            host.paused = false;
            host.reloadOnResume = true;
            if ((host.started  && !host.loaded) || activity.isFinishing()) { 

            } else {
                String hash = Integer.toHexString(activity.hashCode());
                if (!host.started) {
                    host.started = true;

                    host.sendTracked(hash, new JSONObject(), activity);
                } else {
                    JSONObject json = new JSONObject();
                    try {
                        json.put(JsonKeys.resumed, true);
                    } catch (JSONException e) {
                        ErrorLogger.logError(ActivityLifecycleHandler.KEY_ACTIVITY_NAME,
                                StringFog.decrypt("", "")
                                + e.getLocalizedMessage());
                    }

                    host.sendTracked(hash, json, activity);
                }
            }
            host.loaded = false;
        } 
    }
}
