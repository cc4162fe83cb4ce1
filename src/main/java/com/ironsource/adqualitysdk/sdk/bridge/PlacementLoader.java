package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.warren.model.Placement;
import com.vungle.warren.persistence.Repository;

import java.util.ArrayList;

import okhttp3.Headers;

public final class PlacementLoader implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder ctx) {
        return ((Repository) args.get(0)).load((String) args.get(1), Placement.class).get();
    }
}
