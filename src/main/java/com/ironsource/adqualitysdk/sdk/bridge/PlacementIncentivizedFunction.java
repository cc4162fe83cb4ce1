package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.warren.model.Placement;

import java.util.ArrayList;

import okhttp3.Headers;

public final class PlacementIncentivizedFunction implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder ctx) {
        return Boolean.valueOf(((Placement) args.get(0)).isIncentivized());
    }
}
