package com.ironsource.adqualitysdk.sdk.bridge;

import com.qq.e.ads.LiteAbstractAD;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ExtraInfoExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((LiteAbstractAD) list.get(0)).getExtraInfo();
    }
}
