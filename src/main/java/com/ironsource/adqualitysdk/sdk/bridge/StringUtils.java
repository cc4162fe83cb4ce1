package com.ironsource.adqualitysdk.sdk.bridge;

// The callers' second name for BaseCommand, the SDK's shared helper base.
public abstract class StringUtils extends BaseCommand {
    public StringUtils(int classId) {
        super(classId);
    }
}
