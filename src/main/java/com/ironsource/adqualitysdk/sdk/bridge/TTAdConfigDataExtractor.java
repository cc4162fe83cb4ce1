package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Extracts configuration data from TTAdConfig.
 */
public final class TTAdConfigDataExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder context) {
        return ((TTAdConfig) args.get(0)).getData();
    }
}
