package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

// A report's code and detail, and its entries (one per frame).
public abstract class BaseReport {
    public final String code;
    public final String detail;
    public final ArrayList entries = new ArrayList();

    public BaseReport(String code, String detail) {
        this.code = code;
        this.detail = detail;
    }
}
