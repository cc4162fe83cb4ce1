package com.ironsource.adqualitysdk.sdk.bridge;

// The callers' second name for BaseCommand, the SDK's shared helper base.
public abstract class StringUtils extends BaseCommand {
    public StringUtils(int classId) {
        super(classId);
    }

    // builder + text + value
    public final String formatDescription(String text, String value, StringBuilder builder) {
        return builder.append(text).append(value).toString();
    }
}
