package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

public interface JsFunction {
    Object invoke(ArrayList arrayList);
}
