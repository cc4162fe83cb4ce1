package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

// Told when a watched view joins or leaves the window.
public interface Callback {
    void onViewAttached(View view);

    void onViewDetached(View view);
}
