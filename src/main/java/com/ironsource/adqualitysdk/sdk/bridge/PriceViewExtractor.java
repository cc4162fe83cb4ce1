package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class PriceViewExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((NativeAppInstallAdView) BaseCommand.getArgument(arrayList, 0, NativeAppInstallAdView.class)).getPriceView();
    }
}
