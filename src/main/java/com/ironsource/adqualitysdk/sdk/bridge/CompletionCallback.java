package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Handed each MediaPlayer completion that a MediaCompletionListener2 sees.
public interface CompletionCallback {
    void onCompletion(MediaCompletionListener2 wrapper, MediaPlayer player);
}
