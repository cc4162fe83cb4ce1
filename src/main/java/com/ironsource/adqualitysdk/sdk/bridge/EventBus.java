package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.text.TextUtils;

import androidx.credentials.Credential;

import com.google.zxing.oned.UPCAWriter;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventBus {
    public static final String TAG = StringFog.decrypt("", "");
    public static final String CATEGORY_ALPHA = StringFog.decrypt("", "");
    public static final String CATEGORY_BETA = StringFog.decrypt("", "");
    public static final String CATEGORY_GAMMA = StringFog.decrypt("", "");
    public static final String CATEGORY_DELTA = StringFog.decrypt("", "");
    public static final String CATEGORY_EPSILON = StringFog.decrypt("", "");
    public static final String CATEGORY_ZETA = StringFog.decrypt("", "");
    public static final String CATEGORY_ETA = StringFog.decrypt("", "");

    public final SdkConfig sink;
    public final Handler handler;
    public final HashSet listeners = new HashSet();
    public final HashSet sentKeys = new HashSet();
    public UPCAWriter writer;

    public EventBus(Handler handler, SdkConfig sink) {
        this.sink = sink;
        this.handler = handler;
    }

    public final void report(String name, String group, String sample, String extra, JSONObject payload, boolean force) {
        // Each sample/group pair is reported once unless forced or the config allows repeats
        synchronized (sentKeys) {
            String key = sample + StringFog.decrypt("", "") + group;
            if (sentKeys.contains(key) && !force) {
                Credential config = SdkSingleton.getInstance();
                JSONObject sdkInfo;
                synchronized (config) {
                    sdkInfo = (JSONObject) config.type;
                }
                if (!sdkInfo.optBoolean(StringFog.decrypt("", ""), false)) {
                    return;
                }
            }
            sentKeys.add(key);
        }

        // Percentage sampling; the configured rate applies unless the flag forces full reporting
        double rand = Math.random() * 100.0;
        double threshold;
        if (SdkSingleton.getInstance().debugEnabled) {
            threshold = 100.0;
        } else {
            Credential config = SdkSingleton.getInstance();
            JSONObject sdkInfo;
            synchronized (config) {
                sdkInfo = (JSONObject) config.type;
            }
            threshold = sdkInfo.optDouble(StringFog.decrypt("", ""), 5.0);
        }

        if (rand < threshold) {
            sink.getClass();
            JSONObject event = new JSONObject();
            try {
                event.put(StringFog.decrypt("", ""), name);
                event.put(StringFog.decrypt("", ""), group);
                event.put(StringFog.decrypt("", ""), sample);
                if (!TextUtils.isEmpty(extra)) {
                    event.put(StringFog.decrypt("", ""), extra);
                }
                if (payload != null) {
                    JsonUtils.mergeInto(event, payload, false);
                }
            } catch (JSONException e) {
                ErrorLogger.logErrorDetailed(SdkConfig.TAG, SdkConfig.TAG,
                    StringFog.decrypt("", ""), e, null, false);
            }

            // Listeners may contribute extra fields to the event
            String eventName = StringFog.decrypt("", "");
            HashSet copy = new HashSet(listeners);
            for (Iterator it = copy.iterator(); it.hasNext();) {
                EventListener listener = (EventListener) it.next();
                JSONObject result = listener.onEvent(eventName, event);
                if (result != null) {
                    JsonUtils.mergeInto(event, result, false);
                }
            }

            sink.track(StringFog.decrypt("", ""), event, null, null);
            return;
        }

        ErrorLogger.logDebugForced(TAG,
            StringFog.decrypt("",
                ""));
    }
}
