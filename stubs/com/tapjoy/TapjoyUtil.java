// Stand-in for the Tapjoy ad network's request helpers (Tapjoy can't be had): puts a value into
// request parameters only when there is one.
package com.tapjoy;

import java.util.Map;

public final class TapjoyUtil {
    public static void safePut(Map map, String key, String value, boolean skipEmpty) {
        if (value != null && !(skipEmpty && value.isEmpty())) map.put(key, value);
    }

    public static void safePut(Map map, String key, Number value) {
        if (value != null) map.put(key, value.toString());
    }
}
