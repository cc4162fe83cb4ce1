package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class NativeAdListenerSetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder b) {
        LevelPlayNativeAd ad = (LevelPlayNativeAd) arrayList.get(0);
        LevelPlayNativeAdListener listener = (LevelPlayNativeAdListener) arrayList.get(1);
        ad.setListener(listener);
        return null;
    }
}
