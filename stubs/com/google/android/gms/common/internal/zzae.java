// Stand-in for Play services' precondition checks (gms.common.internal.zzae; Play services is not
// rebuilt): a failed check throws, a passed one returns the value.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class zzae {
    private zzae() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
