package au.com.elreza.bugpunch;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * The SDK's look, read live from the config's {@code theme} object: colours
 * ("#RRGGBB", "#AARRGGBB" or an int) and sizes (sp or dp numbers). A key the
 * theme doesn't set gives the caller's default.
 */
public final class BugpunchTheme {
    private BugpunchTheme() {}

    private static Object value(String key) {
        JSONObject theme = BugpunchRuntime.getConfig().optJSONObject("theme");
        return theme == null ? null : theme.opt(key);
    }

    public static int color(String key, int fallback) {
        Object v = value(key);
        try {
            if (v instanceof Number) return ((Number) v).intValue();
            if (v instanceof String) return Color.parseColor((String) v);
        } catch (IllegalArgumentException ignored) { }
        return fallback;
    }

    /** A text size in sp. */
    public static float sp(String key, int fallback) {
        Object v = value(key);
        return v instanceof Number ? ((Number) v).floatValue() : fallback;
    }

    /** A length in dp, not converted to pixels. */
    public static int dpRaw(String key, int fallback) {
        Object v = value(key);
        return v instanceof Number ? ((Number) v).intValue() : fallback;
    }

    /** A length in pixels. */
    public static float dp(Context ctx, String key, int fallback) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpRaw(key, fallback),
                ctx.getResources().getDisplayMetrics());
    }

    public static void applyTextSize(TextView view, String key, int fallback) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp(key, fallback));
    }
}
