package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Handed each MediaPlayer seek completion that a SeekCompleteWrapper sees.
public interface SeekCompleteCallback {
    void onSeekComplete(SeekCompleteWrapper wrapper, MediaPlayer player);
}
