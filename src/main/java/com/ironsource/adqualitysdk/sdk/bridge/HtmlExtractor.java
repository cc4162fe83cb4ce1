package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

import okhttp3.Headers;

public final class HtmlExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder headers$Builder) {
        return ((AdData) args.get(0)).getHtml();
    }
}
