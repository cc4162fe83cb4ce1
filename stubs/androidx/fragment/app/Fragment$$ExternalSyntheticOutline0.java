package androidx.fragment.app;

/**
 * Stand-in for the compiler-made outline helper of that name in androidx.fragment: it joins a
 * message and a number.
 */
public final class Fragment$$ExternalSyntheticOutline0 {

    public static String m(int value, String text) {
        return text + value;
    }
}
