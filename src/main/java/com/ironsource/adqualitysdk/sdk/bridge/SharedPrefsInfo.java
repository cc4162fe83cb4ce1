package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

// Where the device info reads a previously stored id from the app's preferences (hidden, as all its strings).
public final class SharedPrefsInfo {
    public static final String prefsName = StringFog.decrypt("", "");
    public static final String storedValueKey = StringFog.decrypt("", "");
    public static final String logTag = StringFog.decrypt("", "");
}
