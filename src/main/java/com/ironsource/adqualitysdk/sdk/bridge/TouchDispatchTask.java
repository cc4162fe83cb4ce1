package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDispatchTask extends EventListener2 {

    public TouchDispatchTask(TouchListenerImpl owner, TouchListenerWrapper listener, View view, MotionEvent event) {
        this.owner = owner;
        this.listener = listener;
        this.view = view;
        this.event = event;
    }

    @Override
    public void execute() {
        ((TouchHandler) owner.target).onTouch(listener, view, event);
    }

    public final TouchListenerImpl owner;
    public final TouchListenerWrapper listener;
    public final View view;
    public final MotionEvent event;
}
