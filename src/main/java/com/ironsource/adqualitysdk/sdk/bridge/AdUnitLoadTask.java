package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.text.MatcherMatchResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdUnitLoadTask extends EventListener2 {
    public final AdLoadTask2 owner;

    public AdUnitLoadTask(AdLoadTask2 owner) {
        this.owner = owner;
    }

    @Override
    public final void logError(Throwable t) {
        try {
            AdQualityController loader = owner.loader;
            String logTag = AdQualityController.TAG;
            HashMap eventData;
            synchronized (loader) {
                eventData = loader.eventData;
            }
            ((JSONObject) eventData.get(owner.request.settings.tag))
                    .put(StringFog.decrypt("", ""), false);
        } catch (JSONException e) {
            String tag = StringFog.decrypt("", "");
            ErrorLogger.logErrorDetailed(tag, tag,
                    StringFog.decrypt("",
                            ""), e, null, false);
        }
        InitCheck initCheck = owner.loader.initCheck;
        if (initCheck != null) {
            TaskExecutor.execute(new SetStateTask(initCheck, owner.adUnitId, ErrorType.LOAD_FAILED));
        }
        StringUtils.logError(StringFog.decrypt("", ""),
                StringUtils.buildString(new StringBuilder()
                        .append(StringFog.decrypt("", ""))
                        .append(owner.request.settings.kind),
                        "", ""), t, true, true, true);
        ErrorLogger.logErrorAlways(StringFog.decrypt("", ""),
                StringFog.decrypt("",
                        "") + owner.request.settings.kind
                        + StringFog.decrypt("", ""));
    }

    @Override
    public final void execute() {
        EventBatch request = this.owner.request;
        ConfigParser settings = request.settings;
        if (settings.handler == null) {
            settings.handler = new Listener(settings.json.optJSONObject(ConfigParser.URLS_KEY));
        }
        Listener callbackHandler = settings.handler;
        if (callbackHandler != null) {
            synchronized (request) {
                request.sessionState = callbackHandler;
            }
            if (request.dataSource.isAdUnit()) {
                ScriptConfig.listener = callbackHandler;
            }
        }

        EvalContext resolved = request.settings.getResolved();
        String paramName = StringFog.decrypt("", "");
        resolved.define(request.dataSource, paramName);

        for (String entryKey : (Set<String>) request.settings.getEntries().keySet()) {
            ChainSource matcherSource = (ChainSource) request.settings.getEntries().get(entryKey);
            if (!matcherSource.enabled) {
                MatcherMatchResult match = request.buildMatchResult(matcherSource);
                request.pendingTasks.add(
                        new EventItem(request, request.eventTracker, request.dataSource, match,
                                request.settings.getResolved()));
            }
        }

        synchronized (request) {
            if (request.dataSource.isBannerUnit()) {
                ArrayList pending = request.getPendingTasks();
                for (Object item : pending) {
                    EventItem pt = (EventItem) item;
                    request.settings.getResolved().parent.define(pt, ((ChainSource) pt.result.matcher).configId);
                }
            }
        }

        ArrayList pendingTasks = request.getPendingTasks();
        for (Object task : pendingTasks) {
            EventItem pt = (EventItem) task;
            ArrayList chain = pt.result.allEventEntries();
            for (Object chainItem : chain) {
                AdResponseData entry = (AdResponseData) chainItem;
                SdkSettings config = SdkSingleton.getInstance();
                if (config.pendingQueue == null) {
                    JSONObject json;
                    synchronized (config) {
                        json = (JSONObject) config.type;
                    }
                    JSONArray types = json.optJSONArray(config.keyB);
                    ArrayList adTypes;
                    if (types != null) {
                        adTypes = new ArrayList<>();
                        for (int i = 0; i < types.length(); i++) {
                            ISAdQualityAdType t = ISAdQualityAdType.fromInt(types.optInt(i));
                            if (t != null)
                                adTypes.add(t);
                        }
                    } else {
                        adTypes = null;
                    }
                    config.pendingQueue = adTypes;
                }
                List excluded = config.pendingQueue;
                ISAdQualityAdType adType = entry.adType;
                if (excluded == null || adType == ISAdQualityAdType.UNKNOWN || !excluded.contains(adType)) {
                    String event = entry.id;
                    // dispatch on the entry's event name
                    switch (event.hashCode()) {
                        case -1825565413:
                            if (event.equals(EventItem.ACTIVITY_EVENT) && pt.reporter == null) {
                                ArrayList params2 = pt.resolveAll(entry.trackingUrls);
                                pt.reporter = new ActivityEventReporter(pt, params2);
                                ActivityTracker tracker = ActivityTracker.getInstance();
                                ActivityEventReporter reporter = pt.reporter;
                                synchronized (tracker) {
                                    tracker.listeners.add(reporter);
                                }
                            }
                            break;
                        case -1655966961: {
                            String cacheEvent = EventItem.CACHE_EVENT;
                            if (event.equals(cacheEvent)) {
                                JSONObject config1 = pt.processFields(entry.extras);
                                if (config1 != null) {
                                    String chainName = entry.clickUrl;
                                    InitCheck initCheck;
                                    if (!TextUtils.isEmpty(chainName)) {
                                        ProcessorInfo node = chainName != null ? pt.result.findFunction(chainName) : null;
                                        if (node != null) {
                                            initCheck = new InitCheck(21, pt, node, chainName, false);
                                        } else {
                                            String tag = pt.buildKey();
                                            StringBuilder builder = new StringBuilder();
                                            StringUtils.appendTo("", "",
                                                    chainName, builder);
                                            ErrorReporter.logError(tag, StringUtils.buildString(builder,
                                                    "", ""), null, null);
                                            initCheck = null;
                                        }
                                    } else {
                                        initCheck = null;
                                    }
                                    TaskExecutor.execute(new CacheUpdateTask(pt.cache, config1, initCheck,
                                            new Source(
                                                    new WebViewMessageHandler(pt, true),
                                                    new WebViewMessageHandler(pt, false)),
                                            new LifecycleCallbacks(pt, 4)));
                                }
                                pt.registerAdapter(cacheEvent, entry);
                            }
                            break;
                        }
                        case -787751952: {
                            String configEvent = EventItem.CONFIG_EVENT;
                            if (event.equals(configEvent)) {
                                JSONObject js = pt.processFields(entry.extras);
                                if (js != null) {
                                    TaskExecutor.execute(new ConfigUpdateTask2(pt.cache, js,
                                            new DualWebViewTracker(
                                                    new WebViewTrackingHandler(pt, true),
                                                    new WebViewTrackingHandler(pt, false))));
                                }
                                pt.registerAdapter(configEvent, entry);
                            }
                            break;
                        }
                        case 3619493: {
                            String updateEvent = EventItem.UPDATE_EVENT;
                            if (event.equals(updateEvent)) {
                                JSONObject config2 = pt.processFields(entry.extras);
                                if (config2 != null) {
                                    String sourceName = entry.impressionUrl;
                                    ActivityTrackingHandler tr = new ActivityTrackingHandler(pt, true);
                                    ActivityTrackingHandler urlResolver = new ActivityTrackingHandler(pt, false);
                                    if (!TextUtils.isEmpty(sourceName)) {
                                        ProcessorInfo node = sourceName != null ? pt.result.findFunction(sourceName) : null;
                                        if (node != null) {
                                            MatcherMatchResult chain3 = new MatcherMatchResult(12, pt, node, false);
                                            TaskExecutor.execute(new ConfigUpdateTask(pt.cache, config2, chain3,
                                                    new DualViewEventListener(tr, urlResolver)));
                                        } else {
                                            String tag = pt.buildKey();
                                            StringBuilder builder = new StringBuilder();
                                            StringUtils.appendTo("", "",
                                                    sourceName, builder);
                                            ErrorReporter.logError(tag, StringUtils.buildString(builder,
                                                    "", ""), null, null);
                                        }
                                    } else {
                                        TaskExecutor.execute(new ConfigUpdateTask(pt.cache, config2, null,
                                                new DualViewEventListener(tr, urlResolver)));
                                    }
                                }
                                pt.registerAdapter(updateEvent, entry);
                            }
                            break;
                        }
                        case 1144592183:
                            if (event.equals(EventItem.AD_EVENT)) {
                                ArrayList params = pt.resolveAll(entry.trackingUrls);
                                MatcherMatchResult chain2 = new MatcherMatchResult(17, pt, params, false);
                                pt.holder = new AdHolder(chain2);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            String id = StringFog.decrypt("", "");
            ArrayList urls = new ArrayList<>();
            TaskExecutor.executeAsync(new NotifyTask(pt, id, urls));
            TaskExecutor.execute(new FailureTask(pt, id, urls));
            DeliveryTask sendTask = new DeliveryTask(pt, id, urls);
            try {
                TaskExecutor.executeSafe(new CallbackTask(sendTask));
            } catch (Throwable throwable) {
                // ignore
            }
        }
        InitCheck initCheck = this.owner.loader.initCheck;
        if (initCheck != null) {
            TaskExecutor.execute(new EventDispatchTask(initCheck, this.owner.adUnitId, EventType.DEFAULT));
        }
        ErrorLogger.logDebug(StringFog.decrypt("", ""),
                this.owner.request.settings.kind
                        + StringFog.decrypt("", ""));
    }
}
