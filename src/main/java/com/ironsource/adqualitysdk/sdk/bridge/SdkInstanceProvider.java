package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.out.MIntegralSDKFactory;

import java.util.ArrayList;

import okhttp3.Headers;

public final class SdkInstanceProvider implements ResultExtractor {

    @Override
    public final Object call(ArrayList args, Headers.Builder en) {
        return MIntegralSDKFactory.getMIntegralSDK();
    }
}
