package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.google.common.base.Splitter;
import com.google.gson.internal.ObjectConstructor;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

// One class in several roles, chosen by the constructor (classId):
// - made with a Splitter: the controller's record of each ad network's event state (states), which decides
//   whether the start succeeded and when the deferred flusher may send;
// - 21: a script function to call for an impression (payload), with its event item and name;
// - 22: an object-graph query: its limits (payload, a ConfigKey), filter and visitor;
// - 23: the answer to a settings request (primaryValue context, secondaryValue user state, tertiaryValue settings);
// - made with a class and its type: gson's maker of objects of a class with no no-argument constructor, which
//   allocates one without calling a constructor (kotlin.text.MatcherMatchResult's object-constructor lookup);
// - Open Measurement's queue of view-hierarchy tasks (walking.async.b): payload holds the tasks waiting, current
//   the one running.
public final class InitCheck implements ResultCallback, ObjectConstructor {
    public static final String TAG = StringFog.decrypt("", "");
    public final int classId;
    public Object wrapped;
    public Object flusher;
    public final HashMap states = new HashMap();
    public Object payload;
    public Object event;
    public Object name;
    public Object filter;
    public Object current;
    public Object result;
    public Object primaryValue;
    public Object secondaryValue;
    public Object tertiaryValue;
    public boolean flag;

    public InitCheck(int classId) {
        this.classId = classId;
        if (classId == 22) {
            this.payload = new ConfigKey();
        }
    }

    public InitCheck(int classId, SdkSettings settings, Context context, AdSdkState state, boolean flag) {
        this.classId = classId;
        this.tertiaryValue = settings;
        this.primaryValue = context;
        this.secondaryValue = state;
        this.flag = flag;
    }

    public InitCheck(int classId, EventItem event, ProcessorInfo payload, String name, boolean flag) {
        this.classId = classId;
        this.event = event;
        this.payload = payload;
        this.name = name;
        this.flag = flag;
    }

    public InitCheck(Class rawType, Type type) {
        this.classId = 24;
        this.payload = rawType;
        this.primaryValue = type;
    }

    @Override
    public final Object construct() {
        try {
            Class unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), (Class) payload);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create an instance of " + primaryValue, e);
        }
    }

    // The running task is done: the next one waiting runs.
    public final void runNext() {
        current = payload instanceof ArrayDeque ? ((ArrayDeque) payload).poll() : null;
        if (current != null) {
            ((AsyncTask) current).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public InitCheck(Splitter wrapped) {
        this.classId = 0;
        this.wrapped = wrapped;
    }

    public final synchronized ConnectionStateLogger getState(String key) {
        return (ConnectionStateLogger) states.get(key);
    }

    // True while no ad network is still loading or waiting.
    public final synchronized boolean isSettled() {
        for (Object value : states.values()) {
            EventType state = ((ConnectionStateLogger) value).currentState;
            if (state == EventType.ADDED || state == EventType.PENDING) {
                return false;
            }
        }
        return true;
    }

    // The start succeeded when the SDK is enabled and every ad network has settled.
    public final boolean passes(boolean enabled) {
        return enabled && isSettled();
    }

    // After a state change: an enabled flusher sends once every ad network has settled.
    public static void notifyChanged(InitCheck sink, ConnectionStateLogger state) {
        DeferredFlusher flusher = (DeferredFlusher) sink.flusher;
        if (flusher != null && flusher.enabled && sink.isSettled()) {
            flusher.flush(false);
        }
    }

    // Each ad network's state by name, for the flushed report.
    public final synchronized JSONObject getPayload() throws JSONException {
        JSONObject json = new JSONObject();
        for (Object key : new ArrayList(states.keySet())) {
            EventType state = ((ConnectionStateLogger) states.get(key)).currentState;
            json.put((String) key, state != null ? state.name() : null);
        }
        return json;
    }

    // The settings arrived: they are kept for the next start, applied, and the steps waiting on them run.
    @Override
    public final void onSuccess(HttpResult result) {
        SdkSettings settings = (SdkSettings) tertiaryValue;
        try {
            JSONObject json = new JSONObject(result.body);
            settings.storage.putSecureString(SdkSettings.storedConfigKey, json.toString());
            synchronized (settings) {
                settings.attemptCount = 0;
            }
            settings.applyConfig(json);
            settings.loadSettings();
            Handler handler = settings.mainHandler;
            if (handler != null) {
                handler.post(new AdDisposeTask(settings));
            }
        } catch (JSONException e) {
            onError(result, e.getMessage());
        }
    }

    // The request failed: it is sent again after a delay while attempts are left; else the start times out.
    @Override
    public final void onError(HttpResult result, String message) {
        SdkSettings settings = (SdkSettings) tertiaryValue;
        ErrorLogger.logError(TAG, StringFog.decrypt("", "") + message);
        boolean retry;
        synchronized (settings) {
            settings.attemptCount++;
            retry = settings.attemptCount <= settings.getRetryCount();
        }
        if (retry) {
            TaskExecutor.postDelayed(new ContextInitTask(this), settings.retryDelayMs);
        }
    }
}
