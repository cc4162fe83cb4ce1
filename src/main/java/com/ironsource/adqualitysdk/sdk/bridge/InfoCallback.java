package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Handed each MediaPlayer info event that an InfoListenerWrapper sees.
public interface InfoCallback {
    boolean onError(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra);
}
