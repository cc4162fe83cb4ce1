package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdViewBannerExtractor implements ResultExtractor {

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public Object call(ArrayList args, Headers.Builder headers) {
        return ((AdView) BaseCommand.getArg(args, 0, AdView.class)).getBannerAd();
    }
}
