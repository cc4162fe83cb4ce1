package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.credentials.Credential;

public abstract class SdkSingleton extends Credential {
    public static SdkSettings sInstance;

    public static synchronized SdkSettings getInstance() {
        if (sInstance == null) {
            sInstance = new SdkSettings();
        }
        return sInstance;
    }

    public SdkSingleton() {
        super(0);
    }
}
