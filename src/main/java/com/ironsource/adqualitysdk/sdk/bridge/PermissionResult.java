package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Whether the app holds the network permissions the device check looks at, with a code for each it lacks.
public final class PermissionResult {
    public final boolean granted;
    public final boolean allowed;
    public final List<Integer> collectorCodes;

    public PermissionResult(boolean granted, boolean allowed, List<Integer> collectorCodes) {
        this.granted = granted;
        this.allowed = allowed;
        this.collectorCodes = collectorCodes;
    }
}
