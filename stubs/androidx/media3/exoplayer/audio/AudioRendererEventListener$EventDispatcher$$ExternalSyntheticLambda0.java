// Stand-in for media3's compiler-made event lambda (media3 can't be had: Google Maven only): posted by the event dispatcher, it
// tells the listener of an audio sink error (id 6, the one the app posts).
package androidx.media3.exoplayer.audio;

public final class AudioRendererEventListener$EventDispatcher$$ExternalSyntheticLambda0 implements Runnable {
    public final AudioRendererEventListener$EventDispatcher f$0;
    public final Exception f$1;
    public final int f$2;

    public AudioRendererEventListener$EventDispatcher$$ExternalSyntheticLambda0(AudioRendererEventListener$EventDispatcher dispatcher, Exception error, int classId) {
        this.f$0 = dispatcher;
        this.f$1 = error;
        this.f$2 = classId;
    }

    @Override
    public void run() {
        f$0.listener.onAudioSinkError(f$1);
    }
}
