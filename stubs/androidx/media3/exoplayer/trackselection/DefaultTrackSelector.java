// Stand-in for media3's DefaultTrackSelector (media3 can't be had: Google Maven only): its lock,
// its parameters and the player that it asks to select tracks again.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.exoplayer.ExoPlayerImplInternal;

public final class DefaultTrackSelector {
    public final Object lock = new Object();
    public Parameters parameters = new Parameters();
    public ExoPlayerImplInternal listener;

    public static final class Parameters {
        public boolean allowInvalidateSelectionsOnRendererCapabilitiesChange;
    }
}
