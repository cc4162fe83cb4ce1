package com.ironsource.adqualitysdk.sdk.bridge;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class SetViewEventListenerOp implements ResultExtractor {
    @Override
    public final Object call(ArrayList values, Headers.Builder headersBuilder) {
        ((FiveAdInterface) values.get(0)).setViewEventListener((FiveAdViewEventListener) values.get(1));
        return null;
    }
}
