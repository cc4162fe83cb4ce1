// Stand-in for media3's Util (media3 can't be had: Google Maven only): the platform level, the
// maker and UTF-8 decoding.
package androidx.media3.common.util;

import android.os.Build;

import java.nio.charset.StandardCharsets;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String MANUFACTURER = Build.MANUFACTURER;

    private Util() {
    }

    public static String fromUtf8Bytes(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
