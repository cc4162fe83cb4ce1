package com.ironsource.adqualitysdk.sdk.bridge;

// A type that scripts name (AdQualityController defines it for them); nothing in the SDK's Java code calls a
// member of it.
public final class ReflectionHelper {
}
