// Stand-in for media3's compiler-made capabilities listener of DefaultAudioSink (media3 can't be
// had: Google Maven only): it holds the sink that the capabilities receiver updates.
package androidx.media3.exoplayer.audio;

public final class DefaultAudioSink$$ExternalSyntheticLambda1 {
    public final Object f$0;

    public DefaultAudioSink$$ExternalSyntheticLambda1(Object sink) {
        this.f$0 = sink;
    }
}
