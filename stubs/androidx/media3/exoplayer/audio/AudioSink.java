// Stand-in for media3's AudioSink (media3 can't be had: Google Maven only): only its default
// audio track config is named.
package androidx.media3.exoplayer.audio;

public interface AudioSink {
    final class AudioTrackConfig {
        public static final AudioTrackConfig DEFAULT = new AudioTrackConfig();

        private AudioTrackConfig() {
        }
    }
}
