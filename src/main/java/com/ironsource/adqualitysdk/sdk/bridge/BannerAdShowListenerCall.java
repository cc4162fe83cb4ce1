package com.ironsource.adqualitysdk.sdk.bridge;

import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class BannerAdShowListenerCall implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder builder) {
        Banner banner = (Banner) args.get(0);
        BannerAdShowListener listener = (BannerAdShowListener) args.get(1);
        banner.setAdShowListener(listener);
        return null;
    }
}
