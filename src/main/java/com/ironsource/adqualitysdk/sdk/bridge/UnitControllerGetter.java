package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

import okhttp3.Headers;

public final class UnitControllerGetter implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder objects) {
        return ((InneractiveAdSpot) args.get(0)).getSelectedUnitController();
    }
}
