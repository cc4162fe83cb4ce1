package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.work.Data$Builder;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class WorkItem {

    public final Data$Builder builder;
    public final String tag;
    public final String key;

    static {
        StringFog.decrypt("", "");
    }

    public WorkItem(Data$Builder builder, String tag, String key) {
        this.key = key;
        this.tag = tag;
        this.builder = builder;
    }

    public static String describe(WorkItem item) {
        return BaseCommand.appendDecryptedAndBuild(new StringBuilder().append(StringFog.decrypt("", ""))
                .append(item.tag), "", "");
    }
}
