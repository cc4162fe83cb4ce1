package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import okhttp3.Headers;

import tv.superawesome.sdk.publisher.SABannerAd;
import tv.superawesome.sdk.publisher.SAInterface;

public final class ListenerSetter implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder objects) {
        ((SABannerAd) args.get(0)).setListener((SAInterface) args.get(1));
        return null;
    }
}
