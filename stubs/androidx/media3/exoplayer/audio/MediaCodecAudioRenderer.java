// Stand-in for media3's MediaCodecAudioRenderer (media3 can't be had: Google Maven only): a renderer with its event dispatcher.
package androidx.media3.exoplayer.audio;

import androidx.media3.exoplayer.BaseRenderer;

public class MediaCodecAudioRenderer extends BaseRenderer {
    public final AudioRendererEventListener$EventDispatcher eventDispatcher;

    public MediaCodecAudioRenderer(AudioRendererEventListener$EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
