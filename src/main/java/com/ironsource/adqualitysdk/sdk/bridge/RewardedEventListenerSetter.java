package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardedEventListenerSetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        ((RewardedAdEventListenerNotifications) arrayList.get(0)).setEventListener((EventListener) arrayList.get(1));
        return null;
    }
}
