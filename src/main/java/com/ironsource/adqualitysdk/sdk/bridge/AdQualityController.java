package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.billingclient.api.zzab;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdQualityController {
    public static final String TAG;
    public static final String NAME_PREFIX;
    public final AtomicBoolean disposed;
    public boolean started;
    public volatile ArrayList batches;
    public final ArrayList observers;
    public final HashMap eventData;
    public final HashMap pendingRequests;
    public final ConcurrentLock cacheLock;
    public EvalContext translationMap;
    public static final String ANY_VERSION = StringFog.decrypt("", "");
    public HashMap validatorMap;
    public final ConnectionManager networkClient;
    public final EventBus eventBus;
    public final String appKey;
    public volatile InitCheck initCheck;
    public final InitCallback initCallback;

    static {
        TAG = StringFog.decrypt("", "");
        NAME_PREFIX = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public AdQualityController(ConnectionManager client, SdkConfig config, String appKey, InitCheck checker, InitCallback callback) {
        super();
        this.disposed = new AtomicBoolean(false);
        this.started = false;
        this.batches = new ArrayList();
        this.observers = new ArrayList();
        this.eventData = new HashMap();
        this.pendingRequests = new HashMap();
        this.cacheLock = new ConcurrentLock();
        // Registers the classes and constants exposed to scripts under their aliases
        EvalContext mapping = new EvalContext();
        mapping.define(System.class, StringFog.decrypt("", ""));
        mapping.define(Object.class, StringFog.decrypt("", ""));
        mapping.define(Class.class, StringFog.decrypt("", ""));
        mapping.define(Field.class, StringFog.decrypt("", ""));
        mapping.define(String.class, StringFog.decrypt("", ""));
        mapping.define(CharSequence.class, StringFog.decrypt("", ""));
        mapping.define(ByteArrayInputStream.class, StringFog.decrypt("", ""));
        mapping.define(GZIPInputStream.class, StringFog.decrypt("", ""));
        mapping.define(ByteArrayOutputStream.class, StringFog.decrypt("", ""));
        mapping.define(StringWriter.class, StringFog.decrypt("", ""));
        mapping.define(InputStreamReader.class, StringFog.decrypt("", ""));
        mapping.define(JSONObject.class, StringFog.decrypt("", ""));
        mapping.define(JSONArray.class, StringFog.decrypt("", ""));
        mapping.define(TextUtils.class, StringFog.decrypt("", ""));
        mapping.define(Matcher.class, StringFog.decrypt("", ""));
        mapping.define(Pattern.class, StringFog.decrypt("", ""));
        mapping.define(Boolean.class, StringFog.decrypt("", ""));
        mapping.define(Character.class, StringFog.decrypt("", ""));
        mapping.define(Byte.class, StringFog.decrypt("", ""));
        mapping.define(Short.class, StringFog.decrypt("", ""));
        mapping.define(Integer.class, StringFog.decrypt("", ""));
        mapping.define(Long.class, StringFog.decrypt("", ""));
        mapping.define(Float.class, StringFog.decrypt("", ""));
        mapping.define(Double.class, StringFog.decrypt("", ""));
        mapping.define(URI.class, StringFog.decrypt("", ""));
        mapping.define(Uri.class, StringFog.decrypt("", ""));
        mapping.define(URL.class, StringFog.decrypt("", ""));
        mapping.define(UrlQuerySanitizer.class, StringFog.decrypt("", ""));
        mapping.define(VideoView.class, StringFog.decrypt("", ""));
        mapping.define(MediaPlayer.class, StringFog.decrypt("", ""));
        mapping.define(WebView.class, StringFog.decrypt("", ""));
        mapping.define(FrameLayout.class, StringFog.decrypt("", ""));
        mapping.define(ImageButton.class, StringFog.decrypt("", ""));
        mapping.define(URLDecoder.class, StringFog.decrypt("", ""));
        mapping.define(ViewGroup.class, StringFog.decrypt("", ""));
        mapping.define(ImageView.class, StringFog.decrypt("", ""));
        mapping.define(Array.class, StringFog.decrypt("", ""));
        mapping.define(Arrays.class, StringFog.decrypt("", ""));
        mapping.define(Math.class, StringFog.decrypt("", ""));
        mapping.define(ArrayList.class, StringFog.decrypt("", ""));
        mapping.define(List.class, StringFog.decrypt("", ""));
        mapping.define(HashSet.class, StringFog.decrypt("", ""));
        mapping.define(Set.class, StringFog.decrypt("", ""));
        mapping.define(HashMap.class, StringFog.decrypt("", ""));
        mapping.define(Map.class, StringFog.decrypt("", ""));
        mapping.define(WeakHashMap.class, StringFog.decrypt("", ""));
        mapping.define(WeakReference.class, StringFog.decrypt("", ""));
        mapping.define(ConcurrentHashMap.class, StringFog.decrypt("", ""));
        mapping.define(Intent.class, StringFog.decrypt("", ""));
        mapping.define(Bundle.class, StringFog.decrypt("", ""));
        mapping.define(URLDecoder.class, StringFog.decrypt("", ""));
        mapping.define(Collections.class, StringFog.decrypt("", ""));
        mapping.define(ExecutorService.class, StringFog.decrypt("", ""));
        mapping.define(BroadcastReceiver.class, StringFog.decrypt("", ""));
        mapping.define(IntentFilter.class, StringFog.decrypt("", ""));
        mapping.define(ParameterizedType.class, StringFog.decrypt("", ""));
        mapping.define(Base64.class, StringFog.decrypt("", ""));
        mapping.define(View.class, StringFog.decrypt("", ""));
        mapping.define(ClassLoader.class, StringFog.decrypt("", ""));
        mapping.define(Enum.class, StringFog.decrypt("", ""));
        mapping.define(Number.class, StringFog.decrypt("", ""));
        mapping.define(Activity.class, StringFog.decrypt("", ""));
        mapping.define(StringBuffer.class, StringFog.decrypt("", ""));
        mapping.define(StringBuilder.class, StringFog.decrypt("", ""));
        mapping.define(Thread.class, StringFog.decrypt("", ""));
        mapping.define(Void.class, StringFog.decrypt("", ""));
        mapping.define(Type.class, StringFog.decrypt("", ""));
        mapping.define(ProcessorInfo.class, StringFog.decrypt("", ""));
        mapping.define(Reference.class, StringFog.decrypt("", ""));
        mapping.define(AbstractList.class, StringFog.decrypt("", ""));
        mapping.define(AbstractMap.class, StringFog.decrypt("", ""));
        mapping.define(Handler.class, StringFog.decrypt("", ""));
        mapping.define(HandlerThread.class, StringFog.decrypt("", ""));
        mapping.define(Log.class, StringFog.decrypt("", ""));
        mapping.define(SurfaceView.class, StringFog.decrypt("", ""));
        mapping.define(TextureView.class, StringFog.decrypt("", ""));
        mapping.define(GestureDetector.class, StringFog.decrypt("", ""));
        mapping.define(GestureDetector.SimpleOnGestureListener.class, StringFog.decrypt("", ""));
        mapping.define(Context.class, StringFog.decrypt("", ""));
        mapping.define(WebChromeClient.class, StringFog.decrypt("", ""));
        mapping.define(Dialog.class, StringFog.decrypt("", ""));
        mapping.define(Fragment.class, StringFog.decrypt("", ""));
        mapping.define(DialogFragment.class, StringFog.decrypt("", ""));
        mapping.define(Application.class, StringFog.decrypt("", ""));
        mapping.define(android.content.res.Resources.class, StringFog.decrypt("", ""));
        mapping.define(IntentSender.class, StringFog.decrypt("", ""));
        mapping.define(Pair.class, StringFog.decrypt("", ""));
        mapping.define(LinkedList.class, StringFog.decrypt("", ""));
        mapping.define(MotionEvent.class, StringFog.decrypt("", ""));
        mapping.define(Modifier.class, StringFog.decrypt("", ""));
        mapping.define(AtomicBoolean.class, StringFog.decrypt("", ""));
        mapping.define(Window.class, StringFog.decrypt("", ""));
        mapping.define(AdapterView.class, StringFog.decrypt("", ""));
        mapping.define(Adapter.class, StringFog.decrypt("", ""));
        mapping.define(ScrollView.class, StringFog.decrypt("", ""));
        mapping.define(TextView.class, StringFog.decrypt("", ""));
        mapping.define(Button.class, StringFog.decrypt("", ""));
        mapping.define(LinearLayout.class, StringFog.decrypt("", ""));
        mapping.define(RelativeLayout.class, StringFog.decrypt("", ""));
        mapping.define(View.OnClickListener.class, StringFog.decrypt("", ""));
        mapping.define(View.OnLayoutChangeListener.class, StringFog.decrypt("", ""));
        mapping.define(android.app.KeyguardManager.class, StringFog.decrypt("", ""));
        mapping.define(AtomicReference.class, StringFog.decrypt("", ""));
        mapping.define(PreferenceManager.class, StringFog.decrypt("", ""));
        mapping.define(Executor.class, StringFog.decrypt("", ""));
        mapping.define(ConnectorProvider.class, StringFog.decrypt("", ""));
        mapping.define(Proxy.class, StringFog.decrypt("", ""));
        mapping.define(SharedPreferences.class, StringFog.decrypt("", ""));
        mapping.define(ThreadScheduler.class, StringFog.decrypt("", ""));
        mapping.define(WebViewClient.class, StringFog.decrypt("", ""));
        mapping.define(DelegatingWebViewClient.class, StringFog.decrypt("", ""));
        mapping.define(ReflectionHelper.class, StringFog.decrypt("", ""));
        mapping.define(JsonSerializer.class, StringFog.decrypt("", ""));
        mapping.define(ViewHelper.class, StringFog.decrypt("", ""));
        mapping.define(MediaHelper.class, StringFog.decrypt("", ""));
        mapping.define(Bitmap.class, StringFog.decrypt("", ""));
        Integer one = 1;
        mapping.define(one, StringFog.decrypt("", ""));
        Integer two = 2;
        mapping.define(two, StringFog.decrypt("", ""));
        Integer four = 4;
        mapping.define(four, StringFog.decrypt("", ""));
        Integer eight = 8;
        mapping.define(eight, StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(16), StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(32), StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(64), StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(128), StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(256), StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(512), StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(1024), StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(2048), StringFog.decrypt("", ""));
        mapping.define(Boolean.TYPE, StringFog.decrypt("", ""));
        mapping.define(Character.TYPE, StringFog.decrypt("", ""));
        mapping.define(Byte.TYPE, StringFog.decrypt("", ""));
        mapping.define(Short.TYPE, StringFog.decrypt("", ""));
        mapping.define(Integer.TYPE, StringFog.decrypt("", ""));
        mapping.define(Long.TYPE, StringFog.decrypt("", ""));
        mapping.define(Float.TYPE, StringFog.decrypt("", ""));
        mapping.define(Double.TYPE, StringFog.decrypt("", ""));
        mapping.define(Void.TYPE, StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(Build.VERSION.SDK_INT), StringFog.decrypt("", ""));
        Integer zero = 0;
        mapping.define(zero, StringFog.decrypt("", ""));
        mapping.define(four, StringFog.decrypt("", ""));
        mapping.define(eight, StringFog.decrypt("", ""));
        mapping.define(zero, StringFog.decrypt("", ""));
        mapping.define(one, StringFog.decrypt("", ""));
        mapping.define(two, StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(3), StringFog.decrypt("", ""));
        mapping.define(four, StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(5), StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(6), StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(7), StringFog.decrypt("", ""));
        mapping.define(eight, StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(9), StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(10), StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(11), StringFog.decrypt("", ""));
        mapping.define(Integer.valueOf(12), StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_3, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_4, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_5, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_2, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_1, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_6, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_7, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_8, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_9, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_10, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_11, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_12, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_13, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_14, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_15, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_16, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_17, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_18, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_19, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_20, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_21, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_22, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_23, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_24, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_25, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_26, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_27, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_28, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_29, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_30, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_31, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_32, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_33, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_34, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_35, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_36, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_37, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_38, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_39, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_40, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_41, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_42, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_43, StringFog.decrypt("", ""));
        mapping.define(EventKeys.KEY_44, StringFog.decrypt("", ""));
        mapping.define(Locale.class, StringFog.decrypt("", ""));
        mapping.define(Locale.ROOT, StringFog.decrypt("", ""));
        this.translationMap = mapping;
        this.validatorMap = new HashMap();
        this.networkClient = client;
        this.eventBus = new EventBus(TaskExecutor.executor, config);
        BaseCommand.eventBusRef = new WeakReference(this.eventBus);
        ConnectionObserver observer = new ConnectionObserver(this);
        this.eventBus.listeners.add(observer);
        this.appKey = appKey;
        this.initCheck = checker;
        this.initCallback = callback;
    }

    public final synchronized boolean isSdkEnabled() {
        SdkSettings reflection = SdkSingleton.getInstance();
        JSONObject settings;
        synchronized (reflection) {
            settings = (JSONObject) reflection.type;
        }
        return settings.optBoolean(reflection.statusKey);
    }

    public static void AdQualityInit(AdQualityController controller) {
        synchronized (controller) {
            ThreadCheck.releaseInstance();
            InitCheck check = controller.initCheck;
            if (check == null) {
                return;
            }
            if (check.passes(controller.isSdkEnabled())) {
                InitCallback callback;
                synchronized (controller) {
                    callback = controller.initCallback;
                }
                callback.adQualitySdkInitSuccess();
            } else {
                InitCallback callback;
                synchronized (controller) {
                    callback = controller.initCallback;
                }
                callback.adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT, StringFog.decrypt("", ""));
            }
        }
    }

    public final JSONObject getEventDataJson() {
        try {
            HashMap map;
            synchronized (this) {
                map = this.eventData;
                return toLowerCaseJson(map);
            }
        } catch (JSONException v0) {
            ErrorLogger.logErrorDetailed(AdQualityController.TAG, AdQualityController.TAG, StringFog.decrypt("", ""), v0, null, false);
            return new JSONObject();
        }
    }

    public static JSONObject toLowerCaseJson(HashMap map) throws JSONException {
        JSONObject result = new JSONObject();
        JSONObject eventData = new JSONObject();
        Set keys = new HashSet(map.keySet());
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            JSONObject event = (JSONObject) map.get(key);
            eventData.put(key.toLowerCase(Locale.ROOT), event);
        }
        result.put(StringFog.decrypt("", ""), eventData);
        return result;
    }

    public final void reportEvent(Context context, String appKey, String eventName, EventSource eventSource, EventListener2 callback) {
        EventRequest validatedRequest = null;
        InitCallbackWrapper wrapper;
        if (callback == null) {
            wrapper = null;
        } else {
            AtomicBoolean flag = new AtomicBoolean(false);
            wrapper = new InitCallbackWrapper(flag, callback);
        }

        String bundle = SdkSingleton.getInstance().getLabel();
        EventHandler handler = SdkSingleton.getInstance().eventHandler;
        JSONObject handlerSettings;
        synchronized (handler) {
            handlerSettings = (JSONObject) handler.type;
        }
        if (handlerSettings.has(handler.key)) {
            String signature = SdkSingleton.getInstance().eventHandler.getSignature(eventSource.getName());
            if (!TextUtils.isEmpty(signature)) {
                validatedRequest = new SignedEventRequest(StringFog.decrypt("", "") + eventSource.getName(), bundle, signature);
            }
        } else {
            validatedRequest = new EventRequest(StringFog.decrypt("", "") + eventSource.getName(), bundle);
        }

        if (validatedRequest != null) {
            EventPayload payload = eventSource.getPayload();
            String version = payload.getName();
            HashMap eventDataStore;
            synchronized (this) {
                eventDataStore = this.eventData;
            }
            JSONObject eventInfo = new JSONObject();
            try {
                eventInfo.put(EventKeys.KEY_1, version);
            } catch (JSONException error) {
                ErrorLogger.logErrorDetailed(AdQualityController.TAG, AdQualityController.TAG, StringFog.decrypt("", ""), error, null, false);
            }

            synchronized (this) {
                eventDataStore.put(eventName, eventInfo);
            }

            InitCheck check = this.initCheck;
            if (check != null) {
                TaskExecutor.enqueue(new EventDispatchTask(check, eventName, EventType.ADDED));
            }

            ConnectionManager client = this.networkClient;
            String cacheKey = ConnectionManager.prepare(validatedRequest).buildUrl().replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            boolean cached = client.builder.getSecureString(cacheKey) != null;
            String requestId = this.networkClient.request(validatedRequest, new zzab(this, cached, eventName, context, payload, appKey, eventSource, wrapper));
            RetryTask retryTask = new RetryTask(this, context, requestId, payload, appKey, eventName, eventSource, wrapper);
            SdkSettings settings = SdkSingleton.getInstance();
            JSONObject settingsJson;
            synchronized (settings) {
                settingsJson = (JSONObject) settings.type;
            }
            boolean useConfiguredDelay = settingsJson.optBoolean(StringFog.decrypt("", ""), true);
            long retryDelay = this.calculateDelay(useConfiguredDelay, validatedRequest);
            TaskExecutor.schedule(retryTask, retryDelay);
        } else {
            TaskExecutor.execute(wrapper);
        }
    }

    // Uses the configured delay, or no delay when the request is already cached
    private long calculateDelay(boolean immediate, EventRequest request) {
        int initialDelay = 2000;
        if (immediate) {
            SdkSettings settings = SdkSingleton.getInstance();
            JSONObject jsonObject;
            synchronized (settings) {
                jsonObject = (JSONObject) settings.type;
            }

            if (jsonObject != null) {
                initialDelay = Math.max(0, jsonObject.optInt(settings.delayKey, 2000));
            }
            return (long) initialDelay;
        } else {
            ConnectionManager client = this.networkClient;
            String cacheKey = ConnectionManager.prepare(request).buildUrl().replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            if (client.builder.getSecureString(cacheKey) != null) {
                return 0L;
            }
            SdkSettings settings = SdkSingleton.getInstance();
            JSONObject jsonObject;
            synchronized (settings) {
                jsonObject = (JSONObject) settings.type;
            }

            if (jsonObject != null) {
                initialDelay = Math.max(0, jsonObject.optInt(settings.delayKey, 2000));
            }
            return (long) initialDelay;
        }
    }

    public final void sendNextBatch(Context context, LinkedHashMap queue, EventListener2 callback) {
        if (queue.size() > 0) {
            String batchId = (String) queue.keySet().iterator().next();
            List events = (List) queue.remove(batchId);
            String eventId = null;
            if (events != null && !events.isEmpty()) {
                EventSource primaryEvent = (EventSource) events.get(0);
                if (primaryEvent != null) {
                    eventId = primaryEvent.getId();
                }
            }

            if (eventId != null) {
                TaskExecutor.submit(new BatchSendTask(this, eventId, context, batchId, events, queue, callback));
                boolean sequential;
                synchronized (this) {
                    sequential = SdkSingleton.getInstance().isSequential();
                }
                if (!sequential) {
                    this.sendNextBatch(context, queue, callback);
                }
            } else {
                this.sendNextBatch(context, queue, callback);
            }
        } else {
            TaskExecutor.execute(callback);
        }
    }

    public final void dispatchBatch(String eventName, List events) {
        if (!this.disposed.get()) {
            ArrayList activeBatches = (this.batches != null) ? new ArrayList(this.batches) : new ArrayList();

            int batchCount = activeBatches.size();
            for (int i = 0; i < batchCount; ++i) {
                ArrayList tasks = ((EventBatch) activeBatches.get(i)).getPendingTasks();
                int taskCount = tasks.size();
                for (int j = 0; j < taskCount; ++j) {
                    EventItem taskContext = (EventItem) tasks.get(j);
                    String taskId = EventItem.NAME_PREFIX + eventName;
                    TaskExecutor.post(new NotifyTask(taskContext, taskId, events));
                    TaskExecutor.enqueue(new FailureTask(taskContext, taskId, events));
                    DeliveryTask deliveryTask = new DeliveryTask(taskContext, taskId, events);
                    try {
                        TaskExecutor.submit(deliveryTask);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    public final void markEventSent(String message, JSONObject data) {
        InitCheck check = this.initCheck;
        if (check != null) {
            EventType eventType = EventType.SENT;
            TaskExecutor.enqueue(new EventDispatchTask(check, message, eventType));
        }

        if (data != null) {
            try {
                data.put(StringFog.decrypt("", ""), true);
            } catch (JSONException error) {
            }
        }
    }

    public static JSONObject buildEventJson(AdQualityController controller, EventBatch batch) {
        String name = batch.dataSource.getName();
        JSONObject json = new JSONObject();

        try {
            json.put(EventKeys.KEY_1, name);
        } catch (JSONException error) {
            ErrorLogger.logErrorDetailed(AdQualityController.TAG, AdQualityController.TAG, StringFog.decrypt("", ""), error, null, false);
        }

        try {
            json.put(EventKeys.KEY_2, batch.resolveVersion());
        } catch (JSONException error) {
            ErrorLogger.logErrorDetailed(AdQualityController.TAG, AdQualityController.TAG, StringFog.decrypt("", ""), error, null, false);
        }

        return json;
    }

    public final boolean isValidated(String key) {
        return this.validatorMap.containsKey(key) && ((ValidationRule) this.validatorMap.get(key)).validate(this.appKey);
    }

    public final synchronized void dispose() {
        if (!this.disposed.getAndSet(true)) {
            InitCheck callback = this.initCheck;

            for (Object batch : this.batches != null ? new ArrayList(this.batches) : new ArrayList()) {
                TaskExecutor.execute(new ShutdownTask((EventBatch) batch));
            }

            if (callback != null) {
                TaskExecutor.enqueue(new CacheCleanupTask(callback));
            }

            this.initCheck = null;
        }
    }
}
