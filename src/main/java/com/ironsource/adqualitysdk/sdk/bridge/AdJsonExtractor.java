package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

import okhttp3.Headers;

// Extracts the JSON of the ad, or null when it cannot be built
public final class AdJsonExtractor implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder builder) {
        Ad ad = (Ad) args.get(0);
        Object obj;
        try {
            obj = ad.toJson();
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }
}
