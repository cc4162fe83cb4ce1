package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerImpl implements TouchHandler {

    /**
     * Selects the behaviour: kind 0 forwards the touch to the wrapped {@link TouchHandler}
     * through {@link TaskExecutor}, any other kind hands it to the {@link ViewTouchTracker}.
     */
    public final int kind;
    public final Object target;

    public TouchListenerImpl(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(TouchListenerWrapper listener, View view, MotionEvent event) {
        switch (kind) {
            case 0 : TaskExecutor.post(new TouchDispatchTask(this, listener, view, event)); return false;
            default : ViewTouchTracker.dispatchTouch((ViewTouchTracker) target, event); return true;
        }
    }
}
