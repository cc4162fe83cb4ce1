package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

// Told by the CacheManager when a window's root view appears or goes.
public interface Callback {
    void onViewAdded(View view);

    void onViewRemoved(View view);
}
