package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// The device check's network signals: offline, roaming, background data restricted, metered; a code for each.
public final class NetworkCheckResult {
    public final boolean offline;
    public final boolean roaming;
    public final boolean restricted;
    public final boolean limited;
    public final List<Integer> collectorCodes;

    public NetworkCheckResult(boolean offline, boolean roaming, boolean restricted, boolean limited, List<Integer> collectorCodes) {
        this.offline = offline;
        this.roaming = roaming;
        this.restricted = restricted;
        this.limited = limited;
        this.collectorCodes = collectorCodes;
    }
}
