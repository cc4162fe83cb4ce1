package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

// When the SDK's session began (SystemClock.elapsedRealtime), for the reports' durations.
public final class SessionTracker {
    public static final String TAG = StringFog.decrypt("", "");
    public static SessionTracker instance;
    public long startTime;

    public static synchronized SessionTracker getInstance() {
        if (instance == null) {
            instance = new SessionTracker();
        }
        return instance;
    }
}
