package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;

// A step that SdkSettings holds until its settings are loaded (PendingCallbackTask), then runs.
public interface Action {
    void execute() throws JSONException;
}
