package com.ironsource.adqualitysdk.sdk.bridge;

// The last touch the SDK saw on screen: where, and when (wall clock and time since boot); -1 before any.
public final class DeviceInfoSnapshot {
    public final int x;
    public final int y;
    public final long timestamp;
    public final long elapsed;

    public DeviceInfoSnapshot(int x, int y, long timestamp, long elapsed) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
        this.elapsed = elapsed;
    }
}
