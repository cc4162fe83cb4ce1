package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.model.Placement;

import java.util.ArrayList;

import okhttp3.Headers;

public final class PlacementNameExtractor2 implements ResultExtractor {
    @Override
    public final Object call(ArrayList arguments, Headers.Builder builder) {
        Placement placement = (Placement) arguments.get(0);
        if (placement != null) {
            return placement.getPlacementName();
        }
        return null;
    }
}
