package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.ArrayList;

import okhttp3.Headers;

public final class SessionIdExtractor2 implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder headers$Builder) {
        return ((AdPresenter) args.get(0)).getSessionId();
    }
}
