package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;

import androidx.credentials.Credential;
import androidx.work.impl.WorkDatabase$1;

import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONObject;

public final class ConfigApplyTask extends EventListener2 {

    public final AdQualityController manager;
    public final LinkedHashMap groups;
    public final boolean includeDefaults;
    public final Context context;

    public ConfigApplyTask(AdQualityController adQualityController, LinkedHashMap linkedHashMap, boolean includeDefaults, Context context) {
        this.manager = adQualityController;
        this.groups = linkedHashMap;
        this.includeDefaults = includeDefaults;
        this.context = context;
    }

    @Override
    public final void execute() {
        AdQualityController controller = this.manager;
        InitCheck sink = controller.initCheck;
        if (sink == null) {
            return;
        }

        AdQualityController adQualityController = this.manager;
        LinkedHashMap linkedHashMap = this.groups;
        boolean includeDefaults = this.includeDefaults;
        adQualityController.getClass();
        ArrayList arrayList = new ArrayList();
        if (includeDefaults) {
            Iterator it = ((List) ClassRegistry.CLASS_NAMES).iterator();
            while (it.hasNext()) {
                String str = (String) it.next();

                arrayList.add(str.toLowerCase());
            }
        } else {
            arrayList.add(ClassRegistry.KEY.toLowerCase());
        }
        final ArrayList result = new ArrayList(arrayList);
        for (Object entry : linkedHashMap.values()) {
            List value = (List) entry;
            String name = (value == null || value.isEmpty() || value.get(0) == null) ? null : ((EventSource) value.get(0)).getName();
            if (name != null) {
                result.add(name);
            }
        }
        Iterator it3 = result.iterator();
        while (it3.hasNext()) {
            String str2 = (String) it3.next();

            HashMap hashMap = (HashMap) sink.states;
            final ConnectionStateLogger statusChecker = new ConnectionStateLogger();
            statusChecker.currentState = EventType.DEFAULT;
            statusChecker.errorReason = ErrorType.NONE;
            statusChecker.startedAtMillis = 0L;
            statusChecker.pausedAtMillis = 0L;
            statusChecker.loadedAtMillis = 0L;
            statusChecker.trackingId = str2;
            statusChecker.clickUrl = str2;
            hashMap.put(str2, statusChecker);
        }
        Context context = this.context;
        if ((DeferredFlusher) sink.flusher != null) {
            return;
        }
        final Context applicationContext = context.getApplicationContext();
        sink.flusher = new DeferredFlusher(new Headers.Builder(sink), new Splitter(sink, 25), new WorkDatabase$1(applicationContext));
        final SdkSettings settings = SdkSingleton.getInstance();
        final DeferredFlusher flusher = (DeferredFlusher) sink.flusher;
        Credential flushSettings = settings.statsTracker;
        JSONObject timeConfig;
        synchronized (flushSettings) {
            timeConfig = (JSONObject) flushSettings.type;
        }
        final long tertiaryKeyTime = timeConfig.optLong(FlushConfigKeys.FLUSH_TIME, 0L);
        Credential flushSettings2 = settings.statsTracker;
        JSONObject stateConfig;
        synchronized (flushSettings2) {
            stateConfig = (JSONObject) flushSettings2.type;
        }
        final int quaternaryKeyStatus = stateConfig.optInt(FlushConfigKeys.FLUSH_STATE, 0);
        boolean atomicBool = false;
        JSONObject scheduleConfig;
        synchronized (settings) {
            scheduleConfig = (JSONObject) settings.type;
        }
        if (scheduleConfig != null) {
            atomicBool = scheduleConfig.optBoolean(settings.scheduledKey, false);
        }
        int maxRetries;
        synchronized (settings) {
            JSONObject delayConfig;
            synchronized (settings) {
                delayConfig = (JSONObject) settings.type;
            }
            maxRetries = 20000;
            if (delayConfig != null) {
                maxRetries = delayConfig.optInt(settings.delayKey, 20000);
            }
        }
        final boolean enabled = settings.isEnabled();
        if (flusher.connected) {
            return;
        }
        flusher.connected = true;
        flusher.lastFlushTime = tertiaryKeyTime;
        flusher.state = quaternaryKeyStatus;
        flusher.scheduled = atomicBool;
        flusher.maxRetries = maxRetries;
        flusher.active = enabled;
        if (atomicBool) {
            Handler handler = flusher.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            Handler handler2 = flusher.handler;
            if (handler2 == null) {
                return;
            }
            handler2.postDelayed(new FlushRunnable(flusher), (long) flusher.maxRetries);
        }
    }
}
