package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

import okhttp3.Headers;

public final class BeaconsExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder headers$Builder) {
        return ((Ad) args.get(0)).getBeacons((String) args.get(1));
    }
}
