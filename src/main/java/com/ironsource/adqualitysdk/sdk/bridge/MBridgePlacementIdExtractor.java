package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.out.MBridgeIds;

import java.util.ArrayList;

import okhttp3.Headers;

public final class MBridgePlacementIdExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        // The first element is a MBridgeIds object
        return ((MBridgeIds) arrayList.get(0)).getPlacementId();
    }
}
