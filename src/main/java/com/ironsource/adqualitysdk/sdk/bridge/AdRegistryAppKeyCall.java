package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.AdRegistration;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdRegistryAppKeyCall implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder builder) {
        return AdRegistration.getAppKey();
    }
}
