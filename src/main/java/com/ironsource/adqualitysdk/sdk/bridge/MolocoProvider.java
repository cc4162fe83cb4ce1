package com.ironsource.adqualitysdk.sdk.bridge;

import com.moloco.sdk.publisher.Moloco;

import java.util.ArrayList;

import okhttp3.Headers;

public final class MolocoProvider implements ResultExtractor {
    @Override
    public final Object call(ArrayList args,
                             Headers.Builder headersBuilder) {
        return Moloco.INSTANCE;
    }
}
