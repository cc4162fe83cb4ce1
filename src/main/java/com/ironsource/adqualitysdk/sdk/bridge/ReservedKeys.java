package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// Metadata keys that the SDK reads itself (setMetaData lets them through unchecked), and the limit of the
// app's own keys.
public final class ReservedKeys {
    public static final int MAX_CUSTOM_KEYS = 5;
    public static final Set<String> keys = new HashSet<>(Collections.singletonList(StringFog.decrypt("", "")));

    // True when the key would be one app key more than the limit.
    public static boolean isReserved(Map metaData, String key) {
        if (metaData.containsKey(key)) {
            return false;
        }
        int custom = 0;
        for (Object name : metaData.keySet()) {
            if (!keys.contains(name)) {
                custom++;
            }
        }
        return custom >= MAX_CUSTOM_KEYS;
    }
}
