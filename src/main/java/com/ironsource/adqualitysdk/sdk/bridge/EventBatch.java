package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.text.MatcherMatchResult;

import okhttp3.internal.Util$1;

import org.json.JSONObject;

public final class EventBatch
{
    public final EventBus requestFactory;
    public final Context appContext;
    public final ArrayList pendingTasks = new ArrayList();
    public Listener sessionState;
    public final ConfigParser settings;
    public final ConcurrentLock eventTracker;
    public final EventPayload dataSource;

    public EventBatch(Context paramContext, ConfigParser paramConfigParser, EventBus paramEventBus, ConcurrentLock paramConcurrentLock, EventPayload paramCommandBridge)
    {
        settings = paramConfigParser;
        requestFactory = paramEventBus;
        eventTracker = paramConcurrentLock;
        dataSource = paramCommandBridge;
        appContext = paramContext.getApplicationContext();
    }

    public final String resolveVersion()
    {
        String name = this.dataSource.getName();
        if ((TextUtils.isEmpty(name)) || (StringFog.decrypt("", "").equals(name)) || (StringFog.decrypt("", "").equals(name))) {
            return null;
        }
        String version = this.dataSource.getName();
        ConfigParser config = this.settings;
        if (config.cachedVersionValue == null)
        {
            JSONObject versions = config.json.optJSONObject(ConfigParser.VERSION_MAP_KEY);
            LinkedHashMap map;
            if (versions != null)
            {
                map = new LinkedHashMap();
                Iterator<String> keys = versions.keys();
                while (keys.hasNext())
                {
                    String key = keys.next();
                    map.put(key, versions.optString(key, null));
                }
            }
            else
            {
                map = null;
            }
            if (map != null)
            {
                String result = null;
                ArrayList sortedKeys = new ArrayList(map.keySet());
                Collections.sort(sortedKeys, new Util$1(9));
                // the last sorted key that the current version reaches wins
                for (int i = 0; i < sortedKeys.size(); i++)
                {
                    String key = (String) sortedKeys.get(i);
                    if (StringUtils.compareVersions(version, key) >= 0)
                    {
                        result = (String) map.get(key);
                    }
                }
                config.cachedVersionValue = result;
            }
        }
        return config.cachedVersionValue;
    }

    public final void flushPending()
    {
        Iterator localIterator = pendingTasks.iterator();
        for (;;)
        {
            if (!localIterator.hasNext())
            {
                TaskExecutor.submit(new ClearPendingTask(this));
                return;
            }
            EventItem localExecutionContext = (EventItem)localIterator.next();
            TaskExecutor.submit(new CacheClearTask(localExecutionContext.cache));
            TaskExecutor.submit(new ClearAllTask(localExecutionContext.cache));
            TaskExecutor.submit(new ClearCacheTask(localExecutionContext.cache));
            if (localExecutionContext.reporter != null)
            {
                ActivityTracker.getInstance().removeStateListener(localExecutionContext.reporter);
                localExecutionContext.reporter = null;
            }
            if (localExecutionContext.holder != null)
            {
                localExecutionContext.holder.unregisterListener();
                localExecutionContext.holder = null;
            }
            localExecutionContext.builder = null;
        }
    }

    public final synchronized ArrayList getPendingTasks()
    {
        if (pendingTasks != null)
        {
            return new ArrayList(pendingTasks);
        }

        return new ArrayList();

    }

    public final MatcherMatchResult buildMatchResult(ChainSource paramChainSource)
    {
        if (paramChainSource != null)
        {
            return new MatcherMatchResult(15, paramChainSource, buildMatchResult((ChainSource)settings.getEntries().get(paramChainSource.text)));
        }

        return null;
    }
}
