package com.ironsource.adqualitysdk.sdk.bridge;

// The lock that the controller hands each event batch and event item it creates.
public final class ConcurrentLock {
}
