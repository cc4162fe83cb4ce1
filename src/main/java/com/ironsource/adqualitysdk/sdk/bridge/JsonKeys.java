package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;

import com.ironsource.adqualitysdk.sdk.StringFog;

// Names of the fields in the session and report JSON (hidden, as all its strings).
public final class JsonKeys {
    public static final String ALT_ID_KEY = StringFog.decrypt("", "");
    public static final String APP_KEY = StringFog.decrypt("", "");
    public static final String CONSENT = StringFog.decrypt("", "");
    public static final String DURATION = StringFog.decrypt("", "");
    public static final String EXTRAS = StringFog.decrypt("", "");
    public static final String FALLBACK_KEY = StringFog.decrypt("", "");
    public static final String ID_KEY = StringFog.decrypt("", "");
    public static final String INTENT_ACTION = StringFog.decrypt("", "");
    public static final String INTENT_EXTRA = StringFog.decrypt("", "");
    public static final String NAME_KEY = StringFog.decrypt("", "");
    public static final String PAYLOAD = StringFog.decrypt("", "");
    public static final String SESSION_ID = StringFog.decrypt("", "");
    public static final String TAGS = StringFog.decrypt("", "");
    public static final String USER_ID = StringFog.decrypt("", "");
    public static final String VERBOSE = StringFog.decrypt("", "");
    public static final String primaryKey = StringFog.decrypt("", "");
    public static final String resumed = StringFog.decrypt("", "");
    public static final String secondaryKey = StringFog.decrypt("", "");

    // Events that flush the batch at once (MatchAction); their names are hidden strings, none is known here.
    public static final HashSet<String> trackedKeys = new HashSet<>();
}
