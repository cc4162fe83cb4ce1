package com.ironsource.adqualitysdk.sdk.bridge;

// How an activity is tracked, as the settings name it per activity class.
public enum ActivityState {
    DEFAULT, FOREGROUND;

    public static ActivityState parse(String name) {
        for (ActivityState state : values()) {
            if (state.name().equalsIgnoreCase(name)) {
                return state;
            }
        }
        return DEFAULT;
    }
}
