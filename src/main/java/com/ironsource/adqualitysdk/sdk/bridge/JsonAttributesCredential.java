package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.credentials.Credential;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonAttributesCredential extends Credential {
    public final String typeKey = StringFog.decrypt("", "");
    public final String dataKey = StringFog.decrypt("", "");

    public final ArrayList collectAttributes() {
        ConfigHolder dpConfig = (ConfigHolder) this.data;
        JSONObject config = dpConfig.json;
        String listKey = dpConfig.listKey;
        ArrayList list = new ArrayList<>();
        JSONArray array = config.optJSONArray(listKey);
        if (array != null) {
            list = JsonUtils.toNonNullList(array);
        }
        JSONObject type;
        synchronized (this) {
            type = (JSONObject) this.type;
        }
        String extraKey = StringFog.decrypt("", "");
        ArrayList emptyList = new ArrayList<>();
        JSONArray extraArray = type.optJSONArray(extraKey);
        list.addAll(extraArray != null ? JsonUtils.toNonNullList(extraArray) : emptyList);
        return list;
    }


    public JsonAttributesCredential(ConfigHolder configHolder) {
        super(0);
        this.data = configHolder;
    }

    public static final String PRIMARY_KEY = StringFog.decrypt("", "");
    public static final String SECONDARY_KEY = StringFog.decrypt("", "");
    public static final String TERTIARY_KEY = StringFog.decrypt("", "");
    public static final String QUATERNARY_KEY = StringFog.decrypt("", "");
}
