package com.ironsource.adqualitysdk.sdk.bridge;

// The kind of navigation a web view or view tracker reports; scripts name the type (AdQualityController defines
// it for them) and hand its instances to the trackers.
public final class TypeFilter {
}
