/*
 * Checks once at startup whether the player identity cached in BugpunchRuntime is still accepted
 * by the server, and signs the player out locally when it is not. validateOnStartup filters by
 * provider on the caller's thread. runValidate then posts the provider and authId to the project's
 * profile validation endpoint on a separate thread. A missing server URL, project id, API key or
 * device token, a failed request or an unreadable reply all leave the identity untouched.
 */
package au.com.elreza.bugpunch;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

public final class BugpunchIdentityValidator {

    private static final String TAG = "[Bugpunch.IdValidator]";
    private static final String PATH_VALIDATE = "/api/v1/projects/:projectId/profiles/validate";
    private static final int CONNECT_TIMEOUT_MS = 6000;
    private static final int READ_TIMEOUT_MS    = 6000;

    private BugpunchIdentityValidator() {}

    /**
     * Fire-and-forget startup check of the cached player identity on a
     * background thread. Only bugpunch ("internal"), google and apple
     * identities with an auth id are checked.
     */
    public static void validateOnStartup(final Context ctx) {
        if (ctx == null) return;
        final String rawProvider = BugpunchRuntime.getPlayerAuthProvider();
        final String authId = BugpunchRuntime.getPlayerAuthId();
        if (TextUtils.isEmpty(authId)) return;
        // "internal" is validated as "bugpunch".
        final String provider = "internal".equals(rawProvider) ? "bugpunch" : rawProvider;
        if (!("bugpunch".equals(provider)
                || "google".equals(provider)
                || "apple".equals(provider))) {
            return;
        }
        new Thread(new Runnable() {
            @Override public void run() {
                try { runValidate(ctx, provider, authId); }
                catch (Throwable t) { BugpunchLog.w(TAG, "validate failed", t); }
            }
        }, "Bugpunch.IdValidator").start();
    }

    private static void runValidate(Context ctx, String provider, String authId) {
        String base = BugpunchRuntime.getServerUrl();
        String projectId = BugpunchRuntime.getProjectId();
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(projectId)) return;

        // baseHeaders builds a new map on each call, so adding the device token changes only this
        // request; null means no API key is set.
        Map<String, String> headers = BugpunchHttp.baseHeaders(ctx);
        if (headers == null) return;
        String tok = BugpunchPoller.getDeviceToken();
        if (TextUtils.isEmpty(tok)) return;
        headers.put("X-Device-Token", tok);

        String trimmed = base.replaceAll("/+$", "");
        String url = trimmed + PATH_VALIDATE.replace(":projectId", projectId);

        String body;
        try {
            JSONObject j = new JSONObject();
            j.put("provider", provider);
            j.put("authId", authId);
            body = j.toString();
        } catch (Throwable t) {
            return;
        }

        BugpunchHttp.Result res = BugpunchHttp.jsonRequest(
                "POST", url, headers, body, CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS);
        // A non-2xx reply, or a network failure reported as code 0, leaves the cached identity as
        // it is.
        if (res == null || !res.ok) return;

        boolean valid;
        try {
            JSONObject respJson = new JSONObject(res.body);
            // A reply without a valid field counts as valid, so only an explicit valid:false signs
            // the player out.
            valid = respJson.optBoolean("valid", true);
        } catch (Throwable t) {
            return; // only act on explicit valid:false
        }
        if (!valid) {
            BugpunchLog.i(TAG, "server reports identity invalid ("
                    + provider + "/" + authId + ") — clearing local identity, next picker call will re-prompt");
            BugpunchProfilePicker.signOutFromUnity();
        }
    }
}
