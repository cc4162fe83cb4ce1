// The ad-quality SDK's own outlined string start under a borrowed name (not ConstraintLayout's): a
// builder that begins with the given text, for the caller to append to.
package androidx.constraintlayout.core;

public final class SolverVariable$Type$EnumUnboxingSharedUtility {

    public static StringBuilder m(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
