package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;

import java.util.ArrayList;

import okhttp3.Headers;

public final class LayoutGetter implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder objects) {
        return ((InneractiveFullscreenAdActivity) args.get(0)).getLayout();
    }
}
