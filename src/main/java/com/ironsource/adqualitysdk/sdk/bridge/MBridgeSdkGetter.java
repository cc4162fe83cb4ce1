package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.ArrayList;

import okhttp3.Headers;

public final class MBridgeSdkGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return MBridgeSDKFactory.getMBridgeSDK();
    }
}
