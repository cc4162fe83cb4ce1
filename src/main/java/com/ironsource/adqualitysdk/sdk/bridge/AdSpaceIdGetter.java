package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdSpaceIdGetter implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder objects) {
        return ((AdPresenter) args.get(0)).getAdSpaceId();
    }
}
