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
            String logTag = AdQualityController.logTag;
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
            TaskExecutor.execute(new InitStatusTask(initCheck, owner.adUnitId, InitStatus.LOAD_FAILED));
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
            if (!matcherSource.resolved) {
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
                    request.settings.getResolved().parent.register(pt, ((ChainSource) pt.result.matcher).key);
                }
            }
        }

        ArrayList pendingTasks = request.getPendingTasks();
        for (Object task : pendingTasks) {
            EventItem pt = (EventItem) task;
            ArrayList chain = pt.result.ﾒ();
            for (Object chainItem : chain) {
                Entry entry = (Entry) chainItem;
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
                    String event = entry.event;
                    // dispatch on the entry's event name
                    switch (event.hashCode()) {
                        case -1825565413:
                            if (event.equals(EventItem.ACTIVITY_EVENT) && pt.reporter == null) {
                                ArrayList params2 = pt.parseArgs(entry.args);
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
                                JSONObject config1 = pt.parseJson(entry.payload);
                                if (config1 != null) {
                                    String chainName = entry.chainName;
                                    InitCheck initCheck;
                                    if (!TextUtils.isEmpty(chainName)) {
                                        ProcessorInfo node = chainName != null ? pt.result.ﾇ(chainName) : null;
                                        if (node != null) {
                                            initCheck = new InitCheck(21, pt, node, chainName, false);
                                        } else {
                                            String tag = pt.buildKey();
                                            StringBuilder builder = new StringBuilder();
                                            StringUtils.appendTo("", "",
                                                    chainName, builder);
                                            ErrorReporter.report(tag, StringUtils.buildString(builder,
                                                    "", ""), null, null);
                                            initCheck = null;
                                        }
                                    } else {
                                        initCheck = null;
                                    }
                                    TaskExecutor.execute(new CacheEventUpdateTask(pt.cache, config1, initCheck,
                                            new Source(
                                                    new WebViewMessageHandler(pt, true),
                                                    new WebViewMessageHandler(pt, false)),
                                            new LifecycleCallbacks(pt, 4)));
                                }
                                pt.markHandled(cacheEvent, entry);
                            }
                            break;
                        }
                        case -787751952: {
                            String configEvent = EventItem.CONFIG_EVENT;
                            if (event.equals(configEvent)) {
                                JSONObject js = pt.parseJson(entry.payload);
                                if (js != null) {
                                    TaskExecutor.execute(new ConfigUpdateTask(pt.cache, js,
                                            new DualCallback(
                                                    new WebViewTrackingHandler(pt, true),
                                                    new WebViewTrackingHandler(pt, false))));
                                }
                                pt.markHandled(configEvent, entry);
                            }
                            break;
                        }
                        case 3619493: {
                            String updateEvent = EventItem.UPDATE_EVENT;
                            if (event.equals(updateEvent)) {
                                JSONObject config2 = pt.parseJson(entry.payload);
                                if (config2 != null) {
                                    String sourceName = entry.sourceName;
                                    ActivityTrackingHandler tr = new ActivityTrackingHandler(pt, true);
                                    ActivityTrackingHandler urlResolver = new ActivityTrackingHandler(pt, false);
                                    if (!TextUtils.isEmpty(sourceName)) {
                                        ProcessorInfo node = sourceName != null ? pt.result.ﾇ(sourceName) : null;
                                        if (node != null) {
                                            MatcherMatchResult chain3 = new MatcherMatchResult(12, pt, node, false);
                                            TaskExecutor.execute(new UpdateEventTask(pt.cache, config2, chain3,
                                                    new DualViewEventListener(tr, urlResolver)));
                                        } else {
                                            String tag = pt.buildKey();
                                            StringBuilder builder = new StringBuilder();
                                            StringUtils.appendTo("", "",
                                                    sourceName, builder);
                                            ErrorReporter.report(tag, StringUtils.buildString(builder,
                                                    "", ""), null, null);
                                        }
                                    } else {
                                        TaskExecutor.execute(new UpdateEventTask(pt.cache, config2, null,
                                                new DualViewEventListener(tr, urlResolver)));
                                    }
                                }
                                pt.markHandled(updateEvent, entry);
                            }
                            break;
                        }
                        case 1144592183:
                            if (event.equals(EventItem.AD_EVENT)) {
                                ArrayList params = pt.parseArgs(entry.args);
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
            TaskExecutor.execute(new DeferredCall(pt, id, urls));
            SendTask sendTask = new SendTask(pt, id, urls);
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
