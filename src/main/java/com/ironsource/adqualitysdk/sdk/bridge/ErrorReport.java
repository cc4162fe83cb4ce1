package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ErrorReport extends BaseReport {
    public ErrorReport(int i, String str, String str2, String str3) {
        super(str, str2);
        String buildString = BaseCommand.buildWithSeparator("", "", str2, new StringBuilder().append(str));
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        BarcodeFormat$EnumUnboxingLocalUtility.m(this.code, "", "", sb);
        String message = BaseCommand.buildString(sb.append(this.detail), "", "");
        this.entries.add(new ReportEntry(buildString, str3, message, i, null));
    }

    public ErrorReport(String str, String str2) {
        super(str, str2);
    }
}
