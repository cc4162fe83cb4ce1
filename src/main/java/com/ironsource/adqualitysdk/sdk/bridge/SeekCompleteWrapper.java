package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

// Put in place of a MediaPlayer's seek listener: the SDK's callback first, then the app's listener.
public final class SeekCompleteWrapper extends ForwardingListener implements MediaPlayer.OnSeekCompleteListener {
    public static final String TAG = StringFog.decrypt("", "");
    public final SeekCompleteCallback callback;

    public SeekCompleteWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekCompleteCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer player) {
        try {
            callback.onSeekComplete(this, player);
        } catch (Throwable e) {
            BaseCommand.logError(TAG, StringFog.decrypt("", ""), e, false);
        }
        if (delegate != null) {
            ((MediaPlayer.OnSeekCompleteListener) delegate).onSeekComplete(player);
        }
    }
}
