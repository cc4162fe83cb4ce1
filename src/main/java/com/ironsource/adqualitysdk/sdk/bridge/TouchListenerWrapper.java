package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TouchListenerWrapper extends ForwardingListener implements View.OnTouchListener {
    public static final String TAG = StringFog.decrypt("", "");
    public final TouchHandler handler;

    public TouchListenerWrapper(final View.OnTouchListener listener, TouchHandler touchHandler) {
        super(listener);
        this.handler = touchHandler;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        try {
            this.handler.onTouch(this, v, event);
        } catch (final Throwable error) {
            StringUtils.log(
                    TAG,
                    StringFog.decrypt("", ""),
                    error,
                    false
            );
        }
        final View.OnTouchListener original = (View.OnTouchListener) delegate;
        return original != null && original.onTouch(v, event);
    }
}
