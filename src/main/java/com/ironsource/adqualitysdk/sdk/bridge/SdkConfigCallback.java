package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;

// SdkConfig's report sender: the stored events, oldest first, go out in one report; an activity resuming
// after a wait sends what is stored.
public final class SdkConfigCallback implements ParseCallback, ActivityLauncher {
    public final SdkConfig sdkConfig;

    public SdkConfigCallback(SdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    @Override
    public final void onResult(ArrayList events) {
        ArrayList<OrderedAdItem> items = new ArrayList<>();
        for (Object event : events) {
            items.add(new OrderedAdItem((ParamsHolder) event));
        }
        if (items.isEmpty()) {
            synchronized (sdkConfig) {
                sdkConfig.flushInProgress = false;
            }
            return;
        }
        Collections.sort(items);
        SdkConfig.sendEvents(sdkConfig, items, sdkConfig.headersBuilder);
    }

    @Override
    public final void launch(Activity activity) {
        SdkConfig.flushPending(sdkConfig);
    }
}
