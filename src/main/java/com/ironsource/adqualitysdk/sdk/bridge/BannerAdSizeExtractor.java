package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class BannerAdSizeExtractor implements ResultExtractor {

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public Object call(ArrayList args, Headers.Builder headers) {
        return ((BannerAd) BaseCommand.getArg(args, 0, BannerAd.class)).getAdSize();
    }
}
