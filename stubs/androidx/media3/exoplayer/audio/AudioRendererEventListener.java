// Stand-in for media3's AudioRendererEventListener (media3 can't be had: Google Maven only): told of an audio sink error.
package androidx.media3.exoplayer.audio;

public interface AudioRendererEventListener {
    void onAudioSinkError(Exception error);
}
