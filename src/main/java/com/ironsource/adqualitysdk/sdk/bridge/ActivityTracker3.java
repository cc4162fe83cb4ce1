package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class ActivityTracker3 {
    public static ActivityTracker3 instance;
    public final HashMap runtimeAdapters = new HashMap();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public HashMap configuredAdapters;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public synchronized ActivityState getAdapterFor(Activity activity) {
        String activityName;
        HashMap<String, ActivityState> runtimes;
        if (activity != null) {
            activityName = activity.getClass().getName();
            runtimes = new HashMap<>(runtimeAdapters);
            if (runtimes.containsKey(activityName)) {
                return (ActivityState) new HashMap<>(runtimeAdapters).get(activityName);
            } else if (getConfiguredAdapters().containsKey(activityName)) {
                return (ActivityState) getConfiguredAdapters().get(activityName);
            }
        }
        return ActivityState.parse(SdkSingleton.getInstance().getName());
    }

    public synchronized boolean isAdapterFor(Activity activity) {
        return ActivityState.DEFAULT == getAdapterFor(activity);
    }

    public static synchronized ActivityTracker3 getInstance() {
        ActivityTracker3 activityTracker3;
        synchronized (ActivityTracker3.class) {
            if (instance == null) {
                instance = new ActivityTracker3();
            }
            activityTracker3 = instance;
        }
        return activityTracker3;
    }

    public synchronized HashMap getConfiguredAdapters() {
        if (configuredAdapters == null) {
            configuredAdapters = new HashMap<>();
            ConfigHolder config = (ConfigHolder) SdkSingleton.getInstance().data;
            JSONObject activities;
            if (config != null) {
                activities = config.json.optJSONObject(ConfigHolder.ACTIVITY_CONFIG_KEY);
                if (activities == null) {
                    activities = config.defaultActivityConfig;
                }
            } else {
                configuredAdapters = null;
                return new HashMap<>();
            }
            if (activities != null) {
                HashMap<String, ActivityState> map = new LinkedHashMap<>();
                Iterator<String> iter = activities.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    map.put(key, ActivityState.parse(activities.optString(key)));
                }
                configuredAdapters = map;
            }
        }
        return configuredAdapters;
    }
}
