package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Handed each MediaPlayer "prepared" event that a PreparedListenerWrapper sees.
public interface MediaCompletionListener {
    void onCompletion(PreparedListenerWrapper wrapper, MediaPlayer player);
}
