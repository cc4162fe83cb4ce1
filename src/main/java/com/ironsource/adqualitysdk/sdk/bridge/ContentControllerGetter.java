package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ContentControllerGetter implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder objects) {
        return ((InneractiveUnitController) args.get(0)).getSelectedContentController();
    }
}
