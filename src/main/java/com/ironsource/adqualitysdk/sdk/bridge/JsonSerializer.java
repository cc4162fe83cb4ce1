package com.ironsource.adqualitysdk.sdk.bridge;

// A collector object that scripts create (BridgeUtils.newCollector) and whose type they name (AdQualityController
// defines it); nothing in the SDK's Java code calls a member of it.
public final class JsonSerializer {
}
