package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.google.zxing.oned.UPCAWriter;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.text.MatcherMatchResult;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventItem {
    public static final String LOG_TAG = StringFog.decrypt("", "");
    public static final String EVENT_A = StringFog.decrypt("", "");
    public static final String EVENT_B = StringFog.decrypt("", "");
    public static final String EVENT_C = StringFog.decrypt("", "");
    public static final String EVENT_D = StringFog.decrypt("", "");
    public static final String NAME_PREFIX = StringFog.decrypt("", "");
    public static final String ACTIVITY_EVENT = StringFog.decrypt("", "");
    public static final String CACHE_EVENT = StringFog.decrypt("", "");
    public static final String CONFIG_EVENT = StringFog.decrypt("", "");
    public static final String UPDATE_EVENT = StringFog.decrypt("", "");
    public static final String AD_EVENT = StringFog.decrypt("", "");
    public static final String KEY_A;
    public static final String FLAG_KEY;
    public static final String SUFFIXED_KEY;
    public static final String VALUE_KEY;
    public static final String FLAG_SET_KEY;
    public static final String KEY_B;
    public static final String TYPE_A_FIELD;
    public static final String TYPE_B_FIELD;
    public static final String TYPE_C_FIELD;
    public final MatcherMatchResult result;
    public final ConcurrentLock lock;
    public final EventPayload payload;
    public final EventBatch batch;
    public final EvalContext registry;
    public final CacheStore cache;
    public AdHolder holder;
    public Headers.Builder builder;
    public JSONObject cachedJson;
    public ActivityEventReporter reporter = null;

    static {
        StringFog.decrypt("", "");
        KEY_A = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        FLAG_KEY = StringFog.decrypt("", "");
        SUFFIXED_KEY = StringFog.decrypt("", "");
        VALUE_KEY = StringFog.decrypt("", "");
        FLAG_SET_KEY = StringFog.decrypt("", "");
        KEY_B = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        TYPE_A_FIELD = StringFog.decrypt("", "");
        TYPE_B_FIELD = StringFog.decrypt("", "");
        TYPE_C_FIELD = StringFog.decrypt("", "");
    }

    public EventItem(EventBatch bridgeReviewerReporter, ConcurrentLock child, EventPayload imp, MatcherMatchResult matcherDelegate, EvalContext matchOnAd) {
        this.result = matcherDelegate;
        EvalContext reporter = new EvalContext(new HashMap(), matchOnAd, null, null, true);
        reporter.provider = this;
        this.registry = reporter;
        Iterator activityIterator = matcherDelegate.allVariableNames().iterator();
        while (activityIterator.hasNext()) {
            reporter.variables.put((String) activityIterator.next(), null);
        }
        matchOnAd.define(this, ((ChainSource) matcherDelegate.matcher).configId);
        this.lock = child;
        this.payload = imp;
        this.builder = new Headers.Builder(this);
        this.batch = bridgeReviewerReporter;
        this.cache = new CacheStore();
    }

    public static JSONObject activityJson(EventItem item, Activity activity) {
        EventBatch batch = item.batch;
        JSONObject json = new JSONObject();
        try {
            json.put(EventKeys.ID_KEY, batch.settings.tag);
            json.put(EventKeys.USER_KEY, batch.settings.kind);
            json.put(EventKeys.DISPLAY_KEY, batch.dataSource.getDisplayName());
            json.put(StringFog.decrypt("", ""), activity.getClass().getName());
        } catch (JSONException e) {
            ErrorLogger.logError(LOG_TAG, StringFog.decrypt("", ""));
        }
        return json;
    }

    public static boolean matchesActivity(EventItem item, Activity activity, ArrayList activityNames) {
        if (activityNames.isEmpty()) {
            return true;
        }
        return activityNames.contains(activity.getClass().getName());
    }

    public final JSONObject baseJson() {
        EventBatch batch = this.batch;
        JSONObject json = new JSONObject();
        try {
            json.put(EventKeys.ID_KEY, batch.settings.tag);
            json.put(EventKeys.DISPLAY_KEY, batch.dataSource.getDisplayName());
            json.put(EventKeys.USER_KEY, batch.settings.kind);
        } catch (JSONException e) {
            ErrorLogger.logError(LOG_TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
        return json;
    }

    public final String buildKey() {
        StringBuilder sb = new StringBuilder();
        BarcodeFormat$EnumUnboxingLocalUtility.m(this.batch.settings.source, "", "", sb);
        return sb.append(((ChainSource) this.result.matcher).configId).toString();
    }

    public final JSONObject processFields(JSONObject json) {
        String value = json.optString(VALUE_KEY);
        json.remove(VALUE_KEY);

        if (json.optBoolean(FLAG_KEY)) {
            Listener sessionState;
            EventBatch batch = this.batch;
            synchronized (batch) {
                sessionState = batch.sessionState;
            }
            if (sessionState != null) {
                if (!TextUtils.isEmpty(sessionState.suffix)) {
                    json.remove(FLAG_KEY);
                    try {
                        StringBuilder sb = new StringBuilder();
                        sb.append(value);
                        sb.append(sessionState.suffix);
                        json.put(SUFFIXED_KEY, sb.toString());
                    } catch (JSONException ignored) {
                    }
                }
                if (sessionState.active) {
                    try {
                        json.put(FLAG_SET_KEY, true);
                    } catch (JSONException ignored) {
                    }
                }
            }
        }

        for (Iterator iterator = json.keys(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            Object value2 = json.opt(key);
            String digit;
            if (value2 instanceof String) {
                digit = (String) value2;
                if (digit.endsWith(StringFog.decrypt("", ""))) {
                    String resolved = this.resolveClassName(digit);
                    if (resolved == null) {
                        String reporter = this.buildKey();
                        StringBuilder sb = new StringBuilder();
                        BaseCommand.appendTo("", "", digit, sb);
                        String message = BaseCommand.finish(sb, "", "");
                        String tag = BaseCommand.concat("", "", reporter, new StringBuilder());
                        ErrorLogger.logInfo(tag, tag, message, false);
                        return null;
                    }
                    try {
                        json.put(key, resolved);
                    } catch (JSONException ignored) {
                    }
                }
            } else if (value2 instanceof JSONArray) {
                try {
                    ArrayList finalValue = this.resolveAll(JsonUtils.toNonNullList((JSONArray) value2));
                    json.put(key, new JSONArray(finalValue));
                } catch (JSONException ignored) {
                }
            }
        }
        return json;
    }

    public final String resolveClassName(String className) {
        String suffix = StringFog.decrypt("", "");
        String substring = className.substring(0, className.length() - suffix.length());
        Class clazz = null;
        EventPayload loader = this.payload;
        try {
            // The two-argument lookup is only taken when BaseCommand still carries this fixed class name
            if (BaseCommand.class.getName().equals("com.ironsource.adqualitysdk.sdk.i.Prode")) {
                clazz = loader.loadClass(substring, false);
            } else {
                clazz = loader.findClass(substring);
            }
        } catch (Throwable ignored) {
        }

        if (clazz != null) {
            return clazz.getName();
        }
        return null;
    }

    public final ArrayList resolveAll(List values) {
        List finalList = new ArrayList();
        Iterator iter = values.iterator();

        while (iter.hasNext()) {
            String value = (String) iter.next();
            if (value.endsWith(StringFog.decrypt("", ""))) {
                String classResult = resolveClassName(value);
                if (classResult != null) {
                    finalList.add(classResult);
                }
            } else {
                finalList.add(value);
            }
        }
        return (ArrayList) finalList;
    }

    public final void registerAdapter(String string, AdResponseData string2) {
        JSONObject extras = string2.extras;
        extras = this.processFields(extras);
        if (extras != null && extras.has(StringFog.decrypt("", ""))) {
            ActivityState key = ActivityState.parse(extras.optString(StringFog.decrypt("", ""), null));
            int index = -1;
            switch (string.hashCode()) {
                case -1655966961:
                    if (string.equals(EVENT_A)) {
                        index = 0;
                    }
                    break;
                case -787751952:
                    if (string.equals(EVENT_C)) {
                        index = 2;
                    }
                    break;
                case 3619493:
                    if (string.equals(EVENT_B)) {
                        index = 1;
                    }
            }
            String adapter = null;
            switch (index) {
                case 0:
                    adapter = extras.optString(TYPE_A_FIELD, null);
                    break;
                case 1:
                    adapter = extras.optString(TYPE_B_FIELD, null);
                    break;
                case 2:
                    adapter = extras.optString(TYPE_C_FIELD, null);
                    break;
            }

            if (key != null) {
                ActivityTracker3 handler = ActivityTracker3.getInstance();
                synchronized (handler) {
                    handler.mainHandler.post(new AdapterRegisterRunnable(handler, adapter, key));
                }
            }
        }
    }

    public final void dispatchEvent(String string, JSONObject param2) {
        if (string.equals(StringFog.decrypt("", ""))) {
            EventBus bus = this.batch.requestFactory;
            int value = param2.optInt(EventKeys.AD_TYPE_KEY);
            UPCAWriter writer = bus.writer;
            if (writer != null) {
                writer.adDisplayed(param2.optString(EventKeys.ID_KEY), ISAdQualityAdType.fromInt(value));
            }
        } else if (string.equals(StringFog.decrypt("", ""))) {
            UPCAWriter writer = this.batch.requestFactory.writer;
            if (writer != null) {
                writer.adClosed(param2.optString(EventKeys.ID_KEY), ISAdQualityAdType.fromInt(param2.optInt(EventKeys.AD_TYPE_KEY)));
            }
        }

        JSONObject json = this.baseJson();
        JsonUtils.mergeInto(json, param2, false);
        json = JsonUtils.copyJson(json, false);
        if (string.equals(EventKeys.PAYLOAD_EVENT)) {
            EventBus bus = this.batch.requestFactory;
            bus.handler.post(new AdEventDispatchTask(bus, EventBus.CATEGORY_ALPHA, json));
        } else if (string.equals(EventKeys.NAME_EVENT)) {
            EventBus bus = this.batch.requestFactory;
            bus.handler.post(new AdEventDispatchTask(bus, EventBus.CATEGORY_BETA, json));
        } else if (string.equals(EventKeys.CREDENTIAL_EVENT)) {
            EventBus bus = this.batch.requestFactory;
            bus.handler.post(new AdEventDispatchTask(bus, EventBus.CATEGORY_GAMMA, json));
        } else if (string.equals(EventKeys.CONFIG_EVENT)) {
            EventBus bus = this.batch.requestFactory;
            bus.handler.post(new AdEventDispatchTask(bus, EventBus.CATEGORY_DELTA, json));
        } else if (string.equals(EventKeys.GROUP_EVENT)) {
            EventBus bus = this.batch.requestFactory;
            bus.handler.post(new AdEventDispatchTask(bus, EventBus.CATEGORY_EPSILON, json));
        } else if (string.equals(EventKeys.EXTRA_EVENT)) {
            EventBus bus = this.batch.requestFactory;
            bus.handler.post(new AdEventDispatchTask(bus, EventBus.CATEGORY_ZETA, json));
        } else if (string.equals(EventKeys.SAMPLE_EVENT)) {
            EventBus bus = this.batch.requestFactory;
            bus.handler.post(new AdEventDispatchTask(bus, EventBus.CATEGORY_ETA, json));
        } else {
            EventBus bus = this.batch.requestFactory;
            bus.handler.post(new AdEventDispatchTask(bus, string, param2));
        }
    }

    public static void dispatchEntry(EventItem activity, String string, boolean z, boolean z2, List list) {
        try {
            ConfigProps prodeAlt = activity.result.findEventBinding(string);
            if (prodeAlt == null) {
                return;
            }
            String outputFile = prodeAlt.entryName;
            ProcessorInfo entry = activity.result.findFunction(outputFile);
            if (entry == null) {
                StringBuilder message = new StringBuilder();
                message.append(StringFog.decrypt("", ""));
                message.append(string);
                NetworkRequestError fingerprint = new NetworkRequestError(activity, null, outputFile, message.toString());
                String key = activity.buildKey();
                fingerprint.report(key);
                return;
            }

            if (z != prodeAlt.exactMatch || z2 != prodeAlt.prefixMatch) {
                return;
            }

            boolean pending;
            AdCallback2 inst = AdCallback2.getInstance();
            synchronized (inst) {
                pending = inst.pending;
            }

            if (pending) {
                String key = activity.buildKey();
                String tag = StringFog.decrypt("", "") + key;
                ErrorLogger.logInfo(tag, tag, string, false);
            }

            EvalContext registry = activity.registry;
            entry.evaluate(registry, registry.root, activity, list);
        } catch (Throwable throwable) {
            ErrorReporter.logError(activity.buildKey(), BarcodeFormat$EnumUnboxingLocalUtility.m("", "", string), throwable, null);
        }
    }
}
