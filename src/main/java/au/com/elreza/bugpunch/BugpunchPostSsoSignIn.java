package au.com.elreza.bugpunch;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * Hands a token from a sign-in provider (Google, Apple, or the game's own custom auth) to the
 * server, which answers with the player's identity: {@code provider, id, email, displayName,
 * avatarUrl, roleConfig, sessionToken}. Runs on its own thread; the callback is called there.
 */
public final class BugpunchPostSsoSignIn {
    private static final String TAG = "[Bugpunch.PostSso]";
    private static final String PATH_SSO = "/api/v1/projects/:projectId/profiles/sso";
    private static final int CONNECT_TIMEOUT_MS = 8000;
    private static final int READ_TIMEOUT_MS = 8000;

    public interface Callback {
        void onSuccess(JSONObject identity);
        /** The server's message, or null when it gave none. */
        void onError(String message);
    }

    private BugpunchPostSsoSignIn() {}

    public static void submit(Context ctx, String provider, String idToken, Callback cb) {
        try {
            post(ctx, PATH_SSO, new JSONObject().put("provider", provider).put("idToken", idToken), cb);
        } catch (Throwable t) {
            cb.onError(null);
        }
    }

    /** A token from the game's own sign-in (custom auth). */
    public static void submitCustom(Context ctx, String token, Callback cb) {
        submit(ctx, "custom", token, cb);
    }

    /** POSTs body to the project's path; a 2xx JSON answer is the identity. */
    static void post(final Context ctx, String path, final JSONObject body, final Callback cb) {
        final String url = BugpunchHttp.absoluteUrl(path.replace(":projectId", BugpunchRuntime.getProjectId()));
        new Thread(new Runnable() {
            @Override public void run() {
                Map<String, String> headers = BugpunchHttp.baseHeaders(ctx);
                if (headers == null) { cb.onError("Bugpunch is not configured"); return; }
                String deviceToken = BugpunchPoller.getDeviceToken();
                if (deviceToken != null) headers.put("X-Device-Token", deviceToken);
                BugpunchHttp.Result res = BugpunchHttp.jsonRequest("POST", url, headers, body.toString(),
                        CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS);
                JSONObject answer;
                try {
                    answer = new JSONObject(res.body);
                } catch (Throwable t) {
                    answer = new JSONObject();
                }
                if (res.ok) {
                    cb.onSuccess(answer);
                } else {
                    BugpunchLog.w(TAG, "POST " + url + " -> " + res.code + " " + res.body);
                    cb.onError(answer.optString("error", null));
                }
            }
        }, "Bugpunch.SignIn").start();
    }
}
