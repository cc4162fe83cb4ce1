package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Hands a MediaPlayer's "prepared" event to a script's listener off the player's thread (PlayerPreparedTask).
public final class AdOwner implements MediaCompletionListener {
    public final MediaCompletionListener adListener;

    public AdOwner(MediaCompletionListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public final void onCompletion(PreparedListenerWrapper wrapper, MediaPlayer player) {
        TaskExecutor.post(new PlayerPreparedTask(this, wrapper, player));
    }
}
