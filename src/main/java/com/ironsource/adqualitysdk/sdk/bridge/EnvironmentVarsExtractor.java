package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import okhttp3.Headers;

public final class EnvironmentVarsExtractor implements ResultExtractor {

    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams) list.get(0)).getEnvironmentVars();
    }
}
