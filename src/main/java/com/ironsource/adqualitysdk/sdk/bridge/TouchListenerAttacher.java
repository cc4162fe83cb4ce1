package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public final class TouchListenerAttacher extends EventListener2 {
    public final LayoutChangeListener layoutListener;
    public final ViewGroup group;
    public final ViewTouchTracker manager;
    public final TouchListenerImpl touchListener;

    public TouchListenerAttacher(ViewTouchTracker manager, ViewGroup group, TouchListenerImpl touchListener, LayoutChangeListener layoutListener) {
        this.manager = manager;
        this.group = group;
        this.touchListener = touchListener;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void execute() {
        View.OnTouchListener existing = ListenerReflection.getTouchListener(group);
        if (!(existing instanceof TouchListenerWrapper)) {
            group.setOnTouchListener(new TouchListenerWrapper(existing, touchListener));
        }

        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                new Handler(Looper.getMainLooper()).post(new TouchListenerAttacher(manager, (ViewGroup) childAt, new TouchListenerImpl(manager, 1), layoutListener));
            } else {
                View.OnTouchListener childListener = ListenerReflection.getTouchListener(childAt);
                if (!(childListener instanceof TouchListenerWrapper)) {
                    childAt.setOnTouchListener(new TouchListenerWrapper(childListener, touchListener));
                }
            }
        }

        group.removeOnLayoutChangeListener(layoutListener);
        group.addOnLayoutChangeListener(layoutListener);
    }
}
