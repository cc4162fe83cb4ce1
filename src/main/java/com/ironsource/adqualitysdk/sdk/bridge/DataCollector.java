package com.ironsource.adqualitysdk.sdk.bridge;

// One source of device signals for the device check (ConfigLoader.loadSettings): its name and its findings.
public interface DataCollector {
    String getName();

    SettingsSnapshot collect();
}
