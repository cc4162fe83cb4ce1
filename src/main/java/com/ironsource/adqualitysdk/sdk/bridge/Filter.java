package com.ironsource.adqualitysdk.sdk.bridge;

public interface Filter {
    boolean test(AdRequest2 request2);
}
