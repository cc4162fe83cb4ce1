package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdvertiserViewExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder unused) {
        return ((UnifiedNativeAdView) BaseCommand.getArgument(arrayList, 0, UnifiedNativeAdView.class)).getAdvertiserView();
    }
}
