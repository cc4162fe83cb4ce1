package com.unity3d.player.overlay;

import android.window.OnBackInvokedCallback;

/**
 * The Unity player's back handler: runs the player's back action when the system back gesture
 * is invoked.
 */
public class BackCallback implements OnBackInvokedCallback {
    private final Runnable onBack;

    public BackCallback(Runnable onBack) {
        this.onBack = onBack;
    }

    @Override
    public void onBackInvoked() {
        onBack.run();
    }
}
