package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

// An invisible view laid over a tracked window's content: it sees each touch (handed to the ViewTouchTracker
// while enabled) and never consumes it, so the app's own views get it as before.
public final class OverlayView extends View {
    public final ViewTouchTracker tracker;
    public final boolean enabled;

    public OverlayView(ViewTouchTracker tracker, Context context, boolean enabled) {
        super(context);
        this.tracker = tracker;
        this.enabled = enabled;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (enabled) {
            ViewTouchTracker.dispatchTouch(tracker, event);
        }
        return false;
    }
}
