package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewGroup;

public final class ViewAttachTask extends EventListener2 {

    public final ViewGroup parent;
    public final OverlayView view;
    public final LayoutChangeListener listener;

    public ViewAttachTask(ViewGroup parent, OverlayView view, LayoutChangeListener listener) {
        this.parent = parent;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        this.parent.addView(this.view, new ViewGroup.LayoutParams(- 1, - 1));
        this.parent.removeOnLayoutChangeListener(this.listener);
        this.parent.addOnLayoutChangeListener(this.listener);
    }
}
