package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class JsonBridgeKt extends BaseCommand {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public JsonBridgeKt(int i) {
        super(i);
    }

    public static JSONObject getConfig(EventItem eventItem) {
        return eventItem.cachedJson;
    }

    public static void setConfig(EventItem eventItem, ArrayList arrayList) {
        eventItem.cachedJson = JsonUtils.copyJson((JSONObject) getArg(arrayList, 0, JSONObject.class), true);
    }

    public static void mergeJson(ArrayList arrayList) {
        JsonUtils.mergeInto((JSONObject) getArg(arrayList, 0, JSONObject.class), (JSONObject) getArg(arrayList, 1, JSONObject.class), arrayList.size() > 2 ? ((Boolean) getArg(arrayList, 2, Boolean.class)).booleanValue() : true);
    }

    public static JSONObject copyJson(ArrayList arrayList) {
        return JsonUtils.copyJson((JSONObject) getArg(arrayList, 0, JSONObject.class), arrayList.size() > 1 ? ((Boolean) getArg(arrayList, 1, Boolean.class)).booleanValue() : true);
    }
}
