package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Hands a MediaPlayer's completion to a script's listener off the player's thread (MediaPlayerPreparedTask).
public final class MediaCompletionHandler implements CompletionCallback {
    public final CompletionCallback handler;

    public MediaCompletionHandler(CompletionCallback handler) {
        this.handler = handler;
    }

    @Override
    public final void onCompletion(MediaCompletionListener2 wrapper, MediaPlayer player) {
        TaskExecutor.post(new MediaPlayerPreparedTask(this, wrapper, player));
    }
}
