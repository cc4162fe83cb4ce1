package com.ironsource.adqualitysdk.sdk.bridge;

// A signal source's findings under its name.
public final class NamedSettings {
    public final String name;
    public final SettingsSnapshot settings;

    public NamedSettings(String name, SettingsSnapshot settings) {
        this.name = name;
        this.settings = settings;
    }
}
