package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ImageViewExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) StringUtils.getElement(arrayList, 0, NativeAppInstallAdView.class);
        return appInstallAdView.getImageView();
    }
}
