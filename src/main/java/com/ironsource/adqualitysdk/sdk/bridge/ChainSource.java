package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import okhttp3.internal.Util$1;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChainSource {
    public final String configId;
    public final String configType;
    public final ArrayList items;
    public final HashMap children;
    public final boolean enabled;
    public final ArrayList tags;
    public final String text;
    public final HashMap props;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public ChainSource(String str, String str2, JSONObject jSONObject) {
        this.configId = KeyNormalizer.normalize(str2);
        this.configType = KeyNormalizer.normalize(str);
        this.text = KeyNormalizer.normalize(jSONObject.optString(StringFog.decrypt("", "")));
        this.enabled = jSONObject.optBoolean(StringFog.decrypt("", ""));
        JSONArray optJSONArray = jSONObject.optJSONArray(StringFog.decrypt("", ""));
        ArrayList arrayList2 = optJSONArray != null ? new ArrayList() : null;
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                String normalize = KeyNormalizer.normalize(optJSONArray.optString(i));
                if (normalize != null) {
                    arrayList2.add(normalize);
                }
            }
        }
        this.tags = arrayList2 == null ? new ArrayList() : arrayList2;
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringFog.decrypt("", ""));
        ArrayList arrayList3 = optJSONArray2 != null ? new ArrayList() : null;
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                arrayList3.add(new AdResponseData(optJSONArray2.optJSONObject(i2)));
            }
        }
        this.items = arrayList3 == null ? new ArrayList() : arrayList3;
        JSONObject optJSONObject = jSONObject.optJSONObject(StringFog.decrypt("", ""));
        HashMap hashMap = optJSONObject != null ? new LinkedHashMap() : null;
        if (optJSONObject != null) {
            Iterator<String> keys = optJSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                hashMap.put(next, new ConfigProps(optJSONObject.optJSONObject(next)));
            }
        }
        this.props = hashMap == null ? new HashMap() : hashMap;
        ProcessorInfo[] chainNodeArr = new ProcessorInfo[1];
        chainNodeArr[0] = null;
        JSONObject optJSONObject2 = jSONObject.optJSONObject(StringFog.decrypt("", ""));
        HashMap hashMap2 = optJSONObject2 != null ? new LinkedHashMap() : null;
        if (optJSONObject2 != null) {
            Iterator<String> keys2 = optJSONObject2.keys();
            while (keys2.hasNext()) {
                String next2 = keys2.next();
                // each node is linked to the one created before it
                chainNodeArr[0] = new ProcessorInfo(this, next2, optJSONObject2.optJSONObject(next2), chainNodeArr[0]);
                hashMap2.put(next2, chainNodeArr[0]);
            }
        }
        this.children = hashMap2 == null ? new HashMap() : hashMap2;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList(this.children.values());
        Collections.sort(arrayList, new Util$1(10));
        StringBuilder sb = new StringBuilder();
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            sb.append(((ProcessorInfo) obj).toString());
            sb.append("\n\n");
        }
        return sb.toString();
    }
}
