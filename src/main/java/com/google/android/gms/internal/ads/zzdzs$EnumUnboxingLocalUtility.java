// The ad-quality SDK's own outlined sum under a borrowed name: the script tokenizer's position moved
// past a quoted string (its two quotes and its content).
package com.google.android.gms.internal.ads;

public final class zzdzs$EnumUnboxingLocalUtility {

    public static int m(int extra, int position, String content) {
        return extra + position + content.length();
    }
}
