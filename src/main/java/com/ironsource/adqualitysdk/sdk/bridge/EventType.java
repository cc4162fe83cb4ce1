package com.ironsource.adqualitysdk.sdk.bridge;

// The state of an ad event entry (ConnectionStateLogger.currentState); setState acts on the ordinal.
public enum EventType {
    NONE, ADDED, PENDING, LOADED, FAILED, ERROR, SENT, SKIPPED, DEFAULT
}
