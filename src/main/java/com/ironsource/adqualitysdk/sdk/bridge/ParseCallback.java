package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

// Handed the stored report events that JsonParseTask read back (ParamsHolder each).
public interface ParseCallback {
    void onResult(ArrayList events);
}
