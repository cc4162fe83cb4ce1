package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

import okhttp3.Headers;

/**
 * Extracts the zone identifier from a Pubnative ad payload.
 */
public final class ZoneIdExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder context) {
        return ((Ad) args.get(0)).getZoneId();
    }
}
