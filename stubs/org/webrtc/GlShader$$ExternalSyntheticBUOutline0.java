package org.webrtc;

import android.util.Log;

/**
 * Stand-in for the compiler-made outline helper of that name in WebRTC: its callers return right
 * after it, so it logs the message and the number as an error.
 */
public final class GlShader$$ExternalSyntheticBUOutline0 {

    public static void m(int value, String message) {
        Log.e("Outline", message + value);
    }
}
