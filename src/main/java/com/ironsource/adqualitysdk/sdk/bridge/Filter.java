package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.device.FieldAccessor;

public interface Filter {
    boolean test(FieldAccessor request2);
}
