// Stand-in for media3's AudioAttributes.Api29 (media3 can't be had: Google Maven only): the builder setter that API 29 added.
package androidx.media3.common;

import android.media.AudioAttributes;

public final class AudioAttributes$Api29 {
    private AudioAttributes$Api29() {
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
