package okio;

import android.util.Log;

/**
 * Stand-in for the compiler-made outline helpers of that name in okio. m: its callers return right
 * after it, so it logs the message as an error. m$1, m$4 and m$5 are outlined throws (callers follow them
 * with "throw null"): m$4 rejects an argument, m$5 a call in the wrong state, m$1 an operation that
 * is not supported (kotlin.text.MatcherMatchResult's lookup for a type with its own instance creator).
 */
public final class Buffer$$ExternalSyntheticBUOutline0 {

    public static void m(String message) {
        Log.e("Outline", message);
    }

    public static void m$1() {
        throw new UnsupportedOperationException();
    }

    public static void m$4() {
        throw new IllegalArgumentException();
    }

    public static void m$4(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void m$5(String message) {
        throw new IllegalStateException(message);
    }
}
