package com.unity3d.player.overlay;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch on the loading overlay, so nothing under it reacts while it shows.
 */
public class OverlayTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
