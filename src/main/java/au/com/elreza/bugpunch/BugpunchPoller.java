package au.com.elreza.bugpunch;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The SDK's line to the server. It registers the device for a device token
 * (the {@code X-Device-Token} of the device's own calls), then polls
 * {@code /api/devices/:id/poll} for what the server holds for the device (a
 * debug-session request), and reports the player's debug-session decision.
 */
public final class BugpunchPoller {
    private static final String TAG = "[Bugpunch.Poller]";
    private static final long POLL_INTERVAL_MS = 15000;
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int READ_TIMEOUT_MS = 15000;

    private static final ScheduledExecutorService sExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "BugpunchPoller");
        t.setDaemon(true);
        return t;
    });
    private static ScheduledFuture<?> sTask;
    private static volatile String sDeviceToken;
    private static volatile boolean sChatBannerDismissed;
    private static volatile String sAskedDebugSessionId;

    private BugpunchPoller() {}

    /** (Re)starts polling the runtime's server; a new start forgets the old token. */
    static synchronized void start(final Context ctx) {
        if (sTask != null) sTask.cancel(false);
        sDeviceToken = null;
        sTask = sExecutor.scheduleWithFixedDelay(() -> pollOnce(ctx), 0, POLL_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    private static void pollOnce(Context ctx) {
        try {
            if (sDeviceToken == null) register(ctx);
            String token = sDeviceToken;
            Map<String, String> headers = BugpunchHttp.baseHeaders(ctx);
            if (token == null || headers == null) return;
            headers.put("X-Device-Token", token);
            BugpunchHttp.Result res = BugpunchHttp.jsonRequest("GET",
                    BugpunchHttp.absoluteUrl("/api/devices/" + BugpunchRuntime.getMetadata("deviceId") + "/poll"),
                    headers, null, CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS);
            if (res.ok) handle(new JSONObject(res.body));
            else BugpunchLog.w(TAG, "poll: HTTP " + res.code);
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "poll failed", t);
        }
    }

    /** What the server holds for the device: the chat's unread count, pending notifications; a debug-session request is asked once. */
    private static void handle(JSONObject poll) {
        BugpunchReportOverlay.setLastUnreadCount(poll.optInt("chatUnread", 0));
        BugpunchPush.showAndAckPending(poll.optJSONArray("pendingNotifications"));
        JSONObject debug = poll.optJSONObject("debugSession");
        if (debug != null && !debug.optString("id").equals(sAskedDebugSessionId)) {
            sAskedDebugSessionId = debug.optString("id");
            BugpunchDebugConsentDialog.present(debug.optString("reason", null), debug.optString("urgency", ""));
        }
    }

    /** POST /api/devices/register with the device's metadata; the answer's token is kept. */
    private static void register(Context ctx) throws Exception {
        Map<String, String> headers = BugpunchHttp.baseHeaders(ctx);
        String deviceId = BugpunchRuntime.getMetadata("deviceId");
        String server = BugpunchRuntime.getServerUrl();
        if (headers == null || server.isEmpty() || deviceId == null) return;
        JSONObject body = new JSONObject()
                .put("deviceId", deviceId)
                .put("platform", "android")
                .put("projectId", BugpunchRuntime.getProjectId());
        for (String key : new String[] { "bundleId", "appVersion", "deviceModel", "osVersion" }) {
            body.put(key, BugpunchRuntime.getMetadata(key));
        }
        BugpunchHttp.Result res = BugpunchHttp.jsonRequest("POST",
                BugpunchHttp.absoluteUrl("/api/devices/register"), headers, body.toString(),
                CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS);
        if (!res.ok) {
            BugpunchLog.w(TAG, "register: HTTP " + res.code + " " + res.body);
            return;
        }
        String token = new JSONObject(res.body).optString("token", "");
        // A restart may have pointed the runtime at another server meanwhile.
        if (!token.isEmpty() && server.equals(BugpunchRuntime.getServerUrl())) sDeviceToken = token;
        // The startup check of the kept identity needs the device token.
        BugpunchIdentityValidator.validateOnStartup(ctx);
        // So does the push token's registration.
        BugpunchPush.applyPushConfig(BugpunchRuntime.getConfig().optJSONObject("push"));
    }

    /** The device token, or null before the server gave one. */
    public static String getDeviceToken() { return sDeviceToken; }

    /** The chat banner shows again on the next unread message. */
    public static void clearChatBannerDismissed() { sChatBannerDismissed = false; }

    /** POST the player's answer ("accept" / "decline") to the server's debug-session request. */
    public static void reportDebugSessionDecision(final String decision) {
        sExecutor.execute(() -> {
            try {
                String token = sDeviceToken;
                Context ctx = BugpunchRuntime.getAppContext();
                Map<String, String> headers = BugpunchHttp.baseHeaders(ctx);
                if (token == null || headers == null) return;
                headers.put("X-Device-Token", token);
                BugpunchHttp.Result res = BugpunchHttp.jsonRequest("POST",
                        BugpunchHttp.absoluteUrl("/api/devices/" + BugpunchRuntime.getMetadata("deviceId") + "/debug-session"),
                        headers, new JSONObject().put("decision", decision).toString(),
                        CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS);
                if (!res.ok) BugpunchLog.w(TAG, "debug-session decision: HTTP " + res.code);
            } catch (Throwable t) {
                BugpunchLog.w(TAG, "debug-session decision failed", t);
            }
        });
    }
}
