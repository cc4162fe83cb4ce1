package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

// One report event as it is stored until sent: its id (the key of its stored copy) and its data.
public final class ParamsHolder {
    public final String id;
    public final String key;
    public final JSONObject data;

    public ParamsHolder(JSONObject data) {
        this(UUID.randomUUID().toString(), data);
    }

    public ParamsHolder(String id, JSONObject data) {
        this.id = id;
        this.key = id;
        this.data = data;
    }

    // The stored form that JsonParseTask reads back.
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringFog.decrypt("", ""), data);
        json.put(StringFog.decrypt("", ""), id);
        return json;
    }
}
