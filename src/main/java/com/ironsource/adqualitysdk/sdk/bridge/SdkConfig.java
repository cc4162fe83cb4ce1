package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.work.Data$Builder;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.text.MatcherMatchResult;

import okhttp3.Dispatcher;
import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkConfig {
    public static final String TAG = StringFog.decrypt("", "");
    public static final String STORAGE_NAME = StringFog.decrypt("", "");
    public static final String CIPHER_SEED = StringFog.decrypt("", "");
    public static final String USER_ID_KEY = StringFog.decrypt("", "");
    public static final String STORAGE_ALIAS = StringFog.decrypt("", "");
    public static final String SESSION_COUNT_KEY = StringFog.decrypt("", "");
    public static final String INSTALL_ID_KEY = StringFog.decrypt("", "");
    public boolean flushInProgress;
    public final ArrayList<AdRequestHolder> eventListeners = new ArrayList<>();
    public final ArrayList<Context2> callbacks = new ArrayList<>();
    public final Headers.Builder headersBuilder;
    public final Thread.UncaughtExceptionHandler defaultExceptionHandler;
    public final RequestInfo dataStore;
    public final Context context;
    public final WorkItem eventStore;
    public final TimedJsonReport sender;
    public final ApiClient networkMonitor;
    public boolean enabled;
    public final Handler handler;
    public final TimeOffsetAdjuster filter;
    public boolean paused;
    public final String name;
    public final NetworkListener networkListener;
    public AdHolder adHolder;
    private final LifecycleCallbacks lifecycleCallbacks;

    public SdkConfig(Context context, AdSdkState sdkState, RequestInfo dataStore, boolean start, String name, Headers.Builder headersBuilder) {
        this.headersBuilder = headersBuilder;
        this.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this));
        this.dataStore = dataStore;
        this.context = context;
        Data$Builder prefs = new Data$Builder(context, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        this.eventStore = new WorkItem(prefs, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        // Increment the persisted session counter
        int sessionIndex;
        String sessions = prefs.getString(SESSION_COUNT_KEY);
        if (!TextUtils.isEmpty(sessions)) {
            sessionIndex = Integer.parseInt(sessions) + 1;
        } else {
            sessionIndex = 1;
        }

        prefs.putString(SESSION_COUNT_KEY, String.valueOf(sessionIndex));
        String sequence = prefs.getString(INSTALL_ID_KEY);
        if (TextUtils.isEmpty(sequence)) {
            sequence = UUID.randomUUID().toString();
            prefs.putString(INSTALL_ID_KEY, sequence);
        }

        String maxConcurrency = SdkSingleton.getInstance().storage.getString(SdkSettings.timeoutKey);
        long timeout = !TextUtils.isEmpty(maxConcurrency) ? Long.parseLong(maxConcurrency) : 0L;

        this.sender = new TimedJsonReport(context, sdkState, sessionIndex, sequence, timeout);
        this.networkMonitor = new ApiClient(context);
        this.enabled = false;
        HandlerThread handlerThread = new HandlerThread(StringFog.decrypt("", ""));
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        this.handler = new Handler(looper);
        this.filter = new TimeOffsetAdjuster(sessionIndex);
        this.paused = !start;
        this.name = name;
        synchronized(this) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(new SessionCloseTask(this), 0L);
        }

        this.networkListener = new NetworkListener(this);
        NetworkStateReceiver receiver = this.networkMonitor.networkReceiver;
        synchronized(receiver) {
            receiver.listeners.add(this.networkListener);
        }
        SdkConfigCallback eventsListener = new SdkConfigCallback(this);
        this.adHolder = new AdHolder(eventsListener);
        ActivityTracker tracker = ActivityTracker.getInstance();
        this.lifecycleCallbacks = new LifecycleCallbacks(this, 3);
        synchronized(tracker) {
            tracker.listeners.add(this.lifecycleCallbacks);
        }

        SdkSettings settings = SdkSingleton.getInstance();
        AdTaskRunnable cmd = new AdTaskRunnable(this, 3);
        Handler settingsHandler = settings.mainHandler;
        if (settingsHandler != null) {
            settingsHandler.post(new DeferredTask(settings, cmd));
        }
    }

    public static void flushPending(SdkConfig sdkConfig) {
        synchronized(sdkConfig) {
            if (sdkConfig.enabled) {
                AdSdkState sdkState = sdkConfig.sender.config;
                String key;
                synchronized(sdkState) {
                    key = !TextUtils.isEmpty(sdkState.appKey) ? sdkState.appKey : sdkState.userId;
                }
                if (!TextUtils.isEmpty(key) && !sdkConfig.flushInProgress) {
                    sdkConfig.flushInProgress = true;
                    ErrorLogger.logDebug(TAG, StringFog.decrypt("", ""));
                    WorkItem eventStore = sdkConfig.eventStore;
                    JsonAttributesCredential config = sdkConfig.getConfig();
                    JSONObject attributes;
                    synchronized(config) {
                        attributes = (JSONObject) config.type;
                    }
                    int limit = attributes.optInt(StringFog.decrypt("", ""), 40);
                    SdkConfigCallback callback = new SdkConfigCallback(sdkConfig);
                    Data$Builder.getHandler().post(new JsonParseTask(eventStore, limit, callback));
                }
            }
        }
    }

    public static void sendEvents(SdkConfig sdkConfig, ArrayList<OrderedAdItem> events, Headers.Builder commands) {
        JSONArray payloads = new JSONArray();
        int size = events.size();
        int i = 0;
        while(i < size) {
            OrderedAdItem event = events.get(i);
            i++;
            JSONObject payload;
            synchronized(event) {
                payload = event.entry.data;
            }
            if (!payload.has(StringFog.decrypt("", ""))) {
                try {
                    payload.put(StringFog.decrypt("", ""), payload.optLong(EventKeys.timestampKey));
                } catch (JSONException ignored) {
                }
            }

            if (sdkConfig.filter.tryApply(payload)) {
                WorkItem eventStore = sdkConfig.eventStore;
                ParamsHolder entry = event.entry;
                synchronized(eventStore) {}

                Data$Builder.getHandler().post(new SendEventTask(eventStore, entry, null));
            }

            payloads.put(payload);
        }

        TimedJsonReport sender = sdkConfig.sender;
        boolean networkAvailable = sdkConfig.networkMonitor.networkReceiver.isConnected();
        Dispatcher dispatcher = new Dispatcher(sdkConfig, payloads, events, commands);
        sender.handler.post(new SendReportTask(sender, networkAvailable, payloads, dispatcher));
    }

    public final synchronized void shutdown() {
        this.enabled = false;
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quitSafely();
        }
        ApiClient networkMonitor = this.networkMonitor;
        NetworkStateReceiver receiver = networkMonitor.networkReceiver;
        receiver.context.unregisterReceiver(receiver);
        networkMonitor.closed = true;
        NetworkListener networkListener = this.networkListener;
        if (networkListener != null) {
            NetworkStateReceiver stateReceiver = this.networkMonitor.networkReceiver;
            synchronized(stateReceiver) {
                stateReceiver.listeners.remove(networkListener);
            }
        }
        this.adHolder.unregisterListener();
        this.adHolder = null;
        ActivityTracker tracker = ActivityTracker.getInstance();
        synchronized(tracker) {
            tracker.listeners.remove(this.lifecycleCallbacks);
        }
    }

    public final void pause() {
        try {
            this.paused = true;
            TaskExecutor.submit(new ImpressionEventSender(this));
            synchronized(this) {
                Handler handler = this.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                scheduleFlush(true);
            }
        } catch (Exception e) {
            BaseCommand.logError(TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    public final void dispatchEvent(JSONObject event) {
        BroadcastRegistry status = BroadcastRegistry.getInstance(this.context);
        boolean ready;
        synchronized(status) {
            ready = status.registered;
        }
        if (ready) {
            ArrayList<AdRequestHolder> listeners;
            synchronized(this) {
                listeners = new ArrayList<>(this.eventListeners);
            }

            Runnable task = new BroadcastDispatchTask(listeners, event);
            TaskExecutor.execute(task);
        }
    }

    public final synchronized JsonAttributesCredential getConfig() {
        return SdkSingleton.getInstance().settingsHandler;
    }

    public final synchronized void addCallback(Context2 callback) {
        this.callbacks.add(callback);
    }

    public final synchronized void addListener(AdRequestHolder listener) {
        this.eventListeners.add(listener);
    }

    public final void track(String event, JSONObject custom, JSONObject eventData, MatchAction debugListener) {
        String str = TAG;
        StringBuilder message = new StringBuilder();
        BaseCommand.appendDecrypted("", "", event, message);
        ErrorLogger.logDebugDetailed(str, str, BaseCommand.appendDecryptedAndBuild(message, "", ""), custom, true);
        try {
            if (!this.getConfig().collectAttributes().contains(event)) {
                ErrorLogger.logDebug(str, StringFog.decrypt("", "") + event);
                TimedJsonReport sender = this.sender;
                NetworkStateReceiver networkStateReceiver = this.networkMonitor.networkReceiver;
                boolean connected;
                synchronized(networkStateReceiver) {
                    connected = networkStateReceiver.connected;
                }
                MatcherMatchResult each = new MatcherMatchResult(16, this, debugListener, false);
                synchronized(sender) {
                    sender.handler.post(new EventTask(sender, event, custom, eventData, connected, each));
                }
                return;
            }
            ErrorLogger.logDebug(str, StringFog.decrypt("", "") + event + StringFog.decrypt("", ""));
        } catch (Exception e) {
            BaseCommand.logErrorDetailed(TAG, StringFog.decrypt("", ""), e, false, false, true);
        }
    }

    public final synchronized void scheduleFlush(boolean flush) {
        if (flush) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(new SessionCloseTask(this), 0L);
        } else {
            WorkItem uploader = this.eventStore;
            ResponseCallback callback = new ResponseCallback(this);
            Data$Builder.getHandler().post(new CounterQueryTask(uploader, callback));
        }
    }
}
