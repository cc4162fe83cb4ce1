package okio;

import android.util.Log;

/**
 * Stand-in for the compiler-made outline helper of that name in okio: its callers return right
 * after it, so it logs the message as an error.
 */
public final class Buffer$$ExternalSyntheticBUOutline0 {

    public static void m(String message) {
        Log.e("Outline", message);
    }
}
