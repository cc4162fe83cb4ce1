// Stand-in for media3's ExoPlayerImplInternal (media3 can't be had: Google Maven only): the
// playback thread's handler, which is sent the player's messages.
package androidx.media3.exoplayer;

import android.os.Handler;

public final class ExoPlayerImplInternal {
    public final Handler handler;

    public ExoPlayerImplInternal(Handler handler) {
        this.handler = handler;
    }
}
