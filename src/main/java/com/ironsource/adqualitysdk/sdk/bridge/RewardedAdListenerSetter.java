package com.ironsource.adqualitysdk.sdk.bridge;

import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardedAdListenerSetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        ((RewardedAd)list.get(0)).setAdEventListener((RewardedAdEventListener)list.get(1));
        return null;
    }
}
