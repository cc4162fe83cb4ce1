package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

// Handed each touch that a TouchListenerWrapper sees before the app's own listener.
public interface TouchHandler {
    boolean onTouch(TouchListenerWrapper wrapper, View view, MotionEvent event);
}
