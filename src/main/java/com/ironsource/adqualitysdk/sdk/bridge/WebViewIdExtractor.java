package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.R;

import java.util.ArrayList;

import okhttp3.Headers;

public final class WebViewIdExtractor implements ResultExtractor {

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public Object call(ArrayList args, Headers.Builder headers) {
        return R.id.inneractive_webview_mraid;
    }
}
