package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class MediaViewHandler implements ResultExtractor {
    public MediaViewHandler() {
    }

    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return BaseCommand.getArg(arrayList, 0, UnifiedNativeAdView.class).getMediaView();
    }
}
