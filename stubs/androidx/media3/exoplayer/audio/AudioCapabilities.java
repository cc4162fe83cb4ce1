// Stand-in for media3's AudioCapabilities (media3 can't be had: Google Maven only): only its
// default value is named.
package androidx.media3.exoplayer.audio;

public final class AudioCapabilities {
    public static final AudioCapabilities DEFAULT_AUDIO_CAPABILITIES = new AudioCapabilities();

    private AudioCapabilities() {
    }
}
