package com.unity3d.player.overlay;

import android.view.KeyEvent;
import android.view.View;

/**
 * Consumes every key on the focused loading overlay, so the game gets no input while it shows.
 */
public class OverlayKeyListener implements View.OnKeyListener {
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        return true;
    }
}
