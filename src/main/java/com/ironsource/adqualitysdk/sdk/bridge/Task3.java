package com.ironsource.adqualitysdk.sdk.bridge;

// A per-frame callback: registered as a key of ActivityTracker2's listeners and run each frame.
public interface Task3 extends Runnable {
}
