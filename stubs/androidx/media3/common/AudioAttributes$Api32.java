// Stand-in for media3's AudioAttributes.Api32 (media3 can't be had: Google Maven only): the builder setter that API 32 added.
package androidx.media3.common;

import android.media.AudioAttributes;

public final class AudioAttributes$Api32 {
    private AudioAttributes$Api32() {
    }

    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
