package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    UNKNOWN,
    INTERSTITIAL,
    VIDEO,
    REWARDED_VIDEO,
    REWARDED;

    /** The number that events and settings carry is the position here; 0, a missing number, is UNKNOWN. */
    public static ISAdQualityAdType fromInt(int value) {
        ISAdQualityAdType[] types = values();
        return value >= 0 && value < types.length ? types[value] : UNKNOWN;
    }
}
