package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

// Handed each click that a ClickListenerWrapper sees before the app's own listener.
public interface ClickHandler {
    void bindView(ClickListenerWrapper wrapper, View view);
}
