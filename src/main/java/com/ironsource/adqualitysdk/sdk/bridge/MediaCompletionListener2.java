package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class MediaCompletionListener2 extends ForwardingListener implements MediaPlayer.OnCompletionListener {

    public static final String TAG = StringFog.decrypt(
            "",
            "");

    public final CompletionCallback owner;

    public MediaCompletionListener2(MediaPlayer.OnCompletionListener delegate,
                                    CompletionCallback owner) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            owner.onCompletion(this, mediaPlayer);
        } catch (Throwable t) {
            StringUtils.logException(
                    TAG, StringFog.decrypt(
                            "",
                            ""), t, false);
        }
        MediaPlayer.OnCompletionListener delegate = (MediaPlayer.OnCompletionListener) this.delegate;
        if (delegate != null) {
            delegate.onCompletion(mediaPlayer);
        }

    }
}
