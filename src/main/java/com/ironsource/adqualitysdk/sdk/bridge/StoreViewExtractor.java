package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class StoreViewExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((NativeAppInstallAdView) StringUtils.castArg(list, 0, NativeAppInstallAdView.class)).getStoreView();
    }
}
