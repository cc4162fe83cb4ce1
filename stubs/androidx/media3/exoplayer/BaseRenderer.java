// Stand-in for media3's BaseRenderer (media3 can't be had: Google Maven only): the lock that guards
// its capabilities listener, the track selector.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public class BaseRenderer {
    public final Object lock = new Object();
    public DefaultTrackSelector rendererCapabilitiesListener;
}
