// Stand-in for media3's AudioRendererEventListener.EventDispatcher (media3 can't be had: Google Maven only): hands a renderer's
// events to its listener on the handler's thread (a null handler drops them).
package androidx.media3.exoplayer.audio;

import android.os.Handler;

public final class AudioRendererEventListener$EventDispatcher {
    public final Handler handler;
    public final AudioRendererEventListener listener;

    public AudioRendererEventListener$EventDispatcher(Handler handler, AudioRendererEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
