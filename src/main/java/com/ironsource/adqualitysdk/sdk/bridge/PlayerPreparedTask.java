package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

public final class PlayerPreparedTask extends EventListener2 {
    public final AdOwner owner;
    public final PreparedListenerWrapper callback;
    public final MediaPlayer player;


    public PlayerPreparedTask(AdOwner module, PreparedListenerWrapper preparedListener, MediaPlayer player) {
        this.owner = module;
        this.callback = preparedListener;
        this.player = player;
    }

    @Override
    public final void execute() {
        this.owner.adListener.onCompletion(callback, player);
    }
}
