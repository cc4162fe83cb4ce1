package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PreparedListenerWrapper extends ForwardingListener implements MediaPlayer.OnPreparedListener {

    public static final String TAG = StringFog.decrypt("", "");

    public final MediaCompletionListener callback;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, MediaCompletionListener callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        try {
            callback.onCompletion(this, mp);
        } catch (Throwable e) {
            BaseCommand.logError(
                    TAG,
                    StringFog.decrypt("", ""),
                    e,
                    false
            );
        }
        Object wrapped = delegate;
        if (wrapped != null) {
            ((MediaPlayer.OnPreparedListener) wrapped).onPrepared(mp);
        }
    }
}
