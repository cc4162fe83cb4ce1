package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListenerInterface;

import okhttp3.Headers;

public final class MaioListenerRegistrar implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder callback) {
        MaioAds.setMaioAdsListener((MaioAdsListenerInterface) args.get(0));
        return null;
    }
}
