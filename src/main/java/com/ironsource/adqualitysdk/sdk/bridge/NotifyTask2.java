package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;

import java.util.List;

public final class NotifyTask2 extends EventListener2 {
    public final ActivityEventReporter reporter;
    public final String name;
    public final List values;

    public NotifyTask2(ActivityEventReporter activityEventReporter, String str, List list) {
        this.reporter = activityEventReporter;
        this.name = str;
        this.values = list;
    }

    @Override
    public final void execute() {
        EventItem.dispatchEntry(
                this.reporter.manager,
                BarcodeFormat$EnumUnboxingLocalUtility.m(
                        "",
                        "",
                        this.name
                ), false, false, this.values);
    }
}
