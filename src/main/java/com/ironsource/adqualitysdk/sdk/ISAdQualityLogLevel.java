package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR;

    /** Whether a message of the given level is printed when this level is set. */
    public boolean shouldPrintLog(ISAdQualityLogLevel messageLevel) {
        return messageLevel.ordinal() >= ordinal();
    }
}
