package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ServerDataExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arguments, Headers.Builder builder) {
        return ((AdData) arguments.get(0)).getServerData();
    }
}
