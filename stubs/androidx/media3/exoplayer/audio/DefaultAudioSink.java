// Stand-in for media3's DefaultAudioSink (media3 can't be had: Google Maven only): the playback
// thread's looper, the audio capabilities in use and the renderer's sink listener (the compiler
// merged that listener into UPCAWriter).
package androidx.media3.exoplayer.audio;

import android.os.Looper;

import com.google.zxing.oned.UPCAWriter;

public final class DefaultAudioSink {
    public Looper playbackLooper;
    public AudioCapabilities audioCapabilities;
    public UPCAWriter listener;

    public AudioCapabilities getAudioCapabilities() {
        return audioCapabilities;
    }
}
