package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ImageUrlExtractor2 implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder headers$Builder) {
        return ((AdResponse) args.get(0)).getImageUrl();
    }
}
