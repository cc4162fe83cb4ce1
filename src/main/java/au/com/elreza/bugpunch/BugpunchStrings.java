package au.com.elreza.bugpunch;

import org.json.JSONObject;

/** The SDK's texts: the config's {@code strings} object overrides the given fallback. */
public final class BugpunchStrings {
    private BugpunchStrings() {}

    public static String text(String key, String fallback) {
        JSONObject strings = BugpunchRuntime.getConfig().optJSONObject("strings");
        String s = strings == null ? "" : strings.optString(key, "");
        return s.isEmpty() ? fallback : s;
    }
}
