package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

public final class MediaPlayerEventTask extends EventListener2 {
    public final MediaPlayer player;
    public final int what;
    public final int extra;

    public final InfoOwner owner;
    public final InfoListenerWrapper listener;

    public MediaPlayerEventTask(InfoOwner owner, InfoListenerWrapper listener, MediaPlayer player, int what, int extra) {
        super();
        this.owner = owner;
        this.listener = listener;
        this.player = player;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public final void execute() {
        this.owner.callback.onError(this.listener, this.player, this.what, this.extra);
    }
}
