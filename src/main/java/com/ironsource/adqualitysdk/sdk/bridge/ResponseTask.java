package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.credentials.Credential;
import androidx.work.Data$Builder;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.text.MatcherMatchResult;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseTask extends EventListener2 {
    public final JSONObject payload;
    public final EventTask task;

    public ResponseTask(EventTask eventTask, JSONObject jSONObject) {
        this.task = eventTask;
        this.payload = jSONObject;
    }

    @Override
    public final void execute() {
        MatcherMatchResult matcherMatchResult = this.task.matchResult;
        JSONObject jSONObject = this.payload;
        ((SdkConfig) matcherMatchResult.groupValues_).filter.applyOffset(jSONObject);
        SdkConfig reportManager = (SdkConfig) matcherMatchResult.groupValues_;
        MatchResultCloser matchResultCloser = new MatchResultCloser(matcherMatchResult);
        synchronized (reportManager.eventStore) {
        }
        Credential config = reportManager.getConfig();
        ConfigHolder configHolder = (ConfigHolder) config.data;
        JSONObject jSONObject2 = configHolder.json;
        String str = configHolder.key;
        ArrayList arrayList = new ArrayList();
        JSONArray optJSONArray = jSONObject2.optJSONArray(str);
        if (optJSONArray != null) {
            arrayList = JsonUtils.toNonNullList(optJSONArray);
        }
        JSONObject jSONObject3;
        synchronized (config) {
            jSONObject3 = (JSONObject) config.type;
        }
        String decrypt = StringFog.decrypt("", "");
        ArrayList arrayList2 = new ArrayList();
        JSONArray optJSONArray2 = jSONObject3.optJSONArray(decrypt);
        arrayList.addAll(optJSONArray2 != null ? JsonUtils.toNonNullList(optJSONArray2) : arrayList2);
        // drop the excluded keys from the payload
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            jSONObject.remove((String) it.next());
        }
        ParamsHolder paramsHolder = new ParamsHolder(jSONObject);
        OrderedAdItem orderedAdItem = new OrderedAdItem(paramsHolder);
        Credential config2 = reportManager.getConfig();
        boolean useDebugLimit = false;
        if (SdkSingleton.getInstance().debugEnabled) {
            JSONObject jSONObject4;
            synchronized (config2) {
                jSONObject4 = (JSONObject) config2.type;
            }
            useDebugLimit = jSONObject4.optBoolean(StringFog.decrypt("", ""), false);
        }
        int optInt;
        if (useDebugLimit) {
            JSONObject jSONObject5;
            synchronized (config2) {
                jSONObject5 = (JSONObject) config2.type;
            }
            optInt = jSONObject5.optInt(StringFog.decrypt("", ""), 1000000);
        } else {
            JSONObject jSONObject6;
            synchronized (config2) {
                jSONObject6 = (JSONObject) config2.type;
            }
            optInt = jSONObject6.optInt(StringFog.decrypt("", ""), 9850);
        }
        HashMap hashMap = new HashMap();
        JSONObject jSONObject7;
        synchronized (config2) {
            jSONObject7 = (JSONObject) config2.type;
        }
        JSONObject optJSONObject = jSONObject7.optJSONObject(StringFog.decrypt("", ""));
        if (optJSONObject != null) {
            Iterator<String> keys = optJSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                int optInt2 = optJSONObject.optInt(next, -1);
                if (optInt2 >= 0) {
                    hashMap.put(next, Integer.valueOf(optInt2));
                }
            }
        }
        synchronized (orderedAdItem) {
            JSONObject jSONObject8 = orderedAdItem.entry.data;
            if (jSONObject8 != null) {
                JsonUtils.truncateValues(jSONObject8, optInt, hashMap);
            }
        }
        WorkItem workItem = reportManager.eventStore;
        synchronized (workItem) {
        }
        Data$Builder.backgroundHandler().post(new SendEventTask(workItem, paramsHolder, matchResultCloser));
        JSONObject jSONObject9;
        synchronized (orderedAdItem) {
            jSONObject9 = orderedAdItem.entry.data;
        }
        reportManager.dispatchEvent(jSONObject9);
    }
}
