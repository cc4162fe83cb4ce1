package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class InfoListenerWrapper
        extends ForwardingListener
        implements MediaPlayer.OnInfoListener
{
    public static final String TAG = StringFog.decrypt("", "");
    public final InfoCallback callback;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener paramOnInfoListener, InfoCallback paramInfoCallback)
    {
        super(paramOnInfoListener);
        this.callback = paramInfoCallback;
    }

    @Override
    public final boolean onInfo(MediaPlayer paramMediaPlayer, int paramInt1, int paramInt2)
    {
        try
        {
            this.callback.onError(this, paramMediaPlayer, paramInt1, paramInt2);
        }
        catch (Throwable localThrowable)
        {
            String str = StringFog.decrypt("", "");
            BaseCommand.logError(TAG, str, localThrowable, false);
        }
        Object localObject = this.delegate;
        if (localObject != null) {
            return ((MediaPlayer.OnInfoListener)localObject).onInfo(paramMediaPlayer, paramInt1, paramInt2);
        }
        return false;
    }
}
