package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.adview.AdViewController;
import com.applovin.sdk.AppLovinAdDisplayListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdDisplayListenerSetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        ((AdViewController) arrayList.get(0)).setAdDisplayListener((AppLovinAdDisplayListener) arrayList.get(1));
        return null;
    }
}
