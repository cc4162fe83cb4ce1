package au.com.elreza.bugpunch;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Sign in with Apple. On Android it is Apple's web flow for the game's service id (config
 * {@code appleServiceId}); that service is not part of this build, so a start reports it
 * unavailable.
 */
public final class BugpunchAppleSignIn {
    public static final String CONFIG_KEY = "appleServiceId";

    public interface Callback {
        void onSuccess(JSONObject identity);
        void onError(String message);
    }

    private BugpunchAppleSignIn() {}

    public static boolean isConfigured() {
        JSONObject cfg = BugpunchRuntime.getConfig();
        return cfg != null && !TextUtils.isEmpty(cfg.optString(CONFIG_KEY, ""));
    }

    public static void signIn(Activity activity, Callback cb) {
        if (activity == null || cb == null) return;
        cb.onError("Apple sign-in unavailable");
    }
}
