// Stand-in for media3's precondition checks (media3 can't be had: Google Maven only; the compiler
// merged them into this name): a failed check throws; e logs an error.
package androidx.media3.common.util;

public final class Log {
    private Log() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void e(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }

    public static <T> T checkStateNotNull(T reference, Object message) {
        if (reference == null) {
            throw new IllegalStateException(String.valueOf(message));
        }
        return reference;
    }
}
