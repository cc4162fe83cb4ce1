package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

// The settings JSON that the SDK's configuration hands its parts (SdkSettings.data), with the keys they read
// from it and the defaults used while a key is absent.
public final class ConfigHolder {
    public static final String ACTIVITY_CONFIG_KEY = StringFog.decrypt("", "");
    public static final String nameKey = StringFog.decrypt("", "");
    public static final String defaultName = StringFog.decrypt("", "");

    public JSONObject json = new JSONObject();
    public final String key = StringFog.decrypt("", "");
    public final String listKey = StringFog.decrypt("", "");
    public final String directSearchKey = StringFog.decrypt("", "");
    public final String directDepthKey = StringFog.decrypt("", "");
    public final String nestedSearchKey = StringFog.decrypt("", "");
    public final String nestedDepthKey = StringFog.decrypt("", "");
    public final ArrayList defaultDirectSearch = new ArrayList();
    public final ArrayList defaultNestedSearch = new ArrayList();
    public final JSONObject defaultActivityConfig = new JSONObject();
}
