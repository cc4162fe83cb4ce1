package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

import okhttp3.Headers;

public final class StringFieldExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((AdData) list.get(0)).getStringField((String) list.get(1));
    }
}
