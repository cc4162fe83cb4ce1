package alteto.support.video;

import android.content.Context;

/**
 * Stand-in for the ad layer's ExoPlayer-backed VideoPlayer: the ExoPlayer library can't be had, so
 * this adapter can't be made, and VideoPlayerFactory falls back to MediaPlayerAdapter.
 */
public abstract class ExoPlayerAdapter implements VideoPlayer {
    public ExoPlayerAdapter(Context context) {
    }
}
