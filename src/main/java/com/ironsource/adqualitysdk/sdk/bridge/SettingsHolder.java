package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import okhttp3.internal.http2.Settings;

public final class SettingsHolder {
    public static final String logTag = StringFog.decrypt("", "");
    public static final SettingsHolder INSTANCE = new SettingsHolder();
    public volatile Settings settings;
    public volatile boolean initialized;

}
