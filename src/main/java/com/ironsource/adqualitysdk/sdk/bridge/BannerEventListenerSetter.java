package com.ironsource.adqualitysdk.sdk.bridge;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class BannerEventListenerSetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder ctx) {
        ((BannerAdView) args.get(0)).setBannerAdEventListener((BannerAdEventListener) args.get(1));
        return null;
    }
}
