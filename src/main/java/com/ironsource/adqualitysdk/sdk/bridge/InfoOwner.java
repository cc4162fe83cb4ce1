package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Hands a MediaPlayer's info event to a script's listener off the player's thread (MediaPlayerEventTask).
public final class InfoOwner implements InfoCallback {
    public final InfoCallback callback;

    public InfoOwner(InfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onError(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra) {
        TaskExecutor.post(new MediaPlayerEventTask(this, wrapper, player, what, extra));
        return false;
    }
}
