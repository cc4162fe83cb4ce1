package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

public final class MediaPlayerPreparedTask extends EventListener2 {
    public final MediaCompletionHandler handler;
    public final MediaCompletionListener2 listener;
    public final MediaPlayer player;

    public MediaPlayerPreparedTask(MediaCompletionHandler handler, MediaCompletionListener2 listener, MediaPlayer player) {
        this.handler = handler;
        this.listener = listener;
        this.player = player;
    }

    @Override
    public final void execute() {
        this.handler.handler.onCompletion(this.listener, this.player);
    }
}
