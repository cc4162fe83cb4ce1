package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Hands a MediaPlayer's seek completion to a script's listener off the player's thread.
public final class SeekCompleteListenerWrapper implements SeekCompleteCallback {
    public final SeekCompleteCallback callback;

    public SeekCompleteListenerWrapper(SeekCompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSeekComplete(SeekCompleteWrapper wrapper, MediaPlayer player) {
        TaskExecutor.post(() -> callback.onSeekComplete(wrapper, player));
    }
}
