package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ConcurrentHashMap;

public final class AdSdkState {
    public String appKey = "";
    public String userId = "";
    public String advertisingId = "";
    public String sdkVersion = StringFog.decrypt("", "");
    public boolean enabled = true;
    public ISAdQualityDeviceIdType deviceIdType;
    public boolean initialized = false;
    public final ConcurrentHashMap pendingCallbacks = new ConcurrentHashMap<>();
    public boolean loadingInProgress = false;
    public String errorMessage = "";
    public String initializationSource;
    public boolean coppa;

    public AdSdkState() {
    }
}
