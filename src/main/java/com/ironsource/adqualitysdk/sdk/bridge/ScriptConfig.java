package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

// The script that a tracked web view gets (ScriptBuildTask fills the template): the key it carries and whether
// it runs in its debug form. The template and its parts are hidden strings.
public final class ScriptConfig {
    public static final String TAG = StringFog.decrypt("", "");
    public static final String LOG_TAG = TAG;
    public static final Placeholders placeholders = new Placeholders();
    public static Listener listener;
    public final String appKey;
    public final boolean debugEnabled;

    public ScriptConfig(String appKey, boolean debugEnabled) {
        this.appKey = appKey;
        this.debugEnabled = debugEnabled;
    }

    public static final class Placeholders {
        public final String template = StringFog.decrypt("", "");
        public final String idValue = StringFog.decrypt("", "");
        public final String debugValue = StringFog.decrypt("", "");
    }
}
