/*
 * Connects the SDK to Firebase Cloud Messaging and shows the notifications the server queues for
 * this device. applyPushConfig picks an androidApps entry, obtains a FirebaseApp, asks for the
 * notification permission and passes the fetched token to registerToken, which POSTs it on a
 * worker thread. showAndAckPending turns each pending server item into a system notification
 * through showNotification, storing the item's deep-link JSON as an intent extra, then
 * acknowledges the ids on another worker thread. A tap comes back through handleTapIntent, which
 * parses that extra and lets openDeepLink choose the chat screen, the feedback screen or the
 * launcher activity. The init flag, last registered token and permission-asked flag are volatile
 * statics shared between caller, worker and UI threads.
 */
package au.com.elreza.bugpunch;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bugpunch push transport (Android / FCM). Handles:
 * <ul>
 *   <li><b>Config bootstrap:</b> pick the matching {@code androidApps[]} entry
 *       from the push config, reuse an existing {@link FirebaseApp} or init one
 *       named {@code "bugpunch"}, fetch the FCM token via
 *       {@link FirebaseMessaging#getToken()} and POST it to
 *       {@code /api/devices/:id/push-token}.</li>
 *   <li><b>Notification display:</b> {@link #showAndAckPending(JSONArray)}
 *       posts a system {@link NotificationCompat} per pending item, keyed off
 *       the server's notification id, then POSTs the ids to
 *       {@code /api/devices/:id/notifications/ack}.</li>
 *   <li><b>Tap handling:</b> {@link #handleTapIntent(Intent)} reads the
 *       {@code {screen, params}} deep-link JSON and hands it to
 *       {@link #openDeepLink(String, String)}, which opens the built-in
 *       chat/feedback screens or brings the app to the foreground.</li>
 * </ul>
 *
 * <p>No-op when no app config matches or Firebase init fails. All work is
 * wrapped in {@code try/catch(Throwable)} so failures are only logged.
 */
public final class BugpunchPush {
    /**
     * Static-only utility; the private constructor keeps it from being instantiated.
     */
    private BugpunchPush() {}

    private static final String TAG = "[Bugpunch.Push]";
    /**
     * Id of the single notification channel every notification here is posted on; ensureChannel
     * creates it once and showNotification builds against it.
     */
    private static final String CHANNEL_ID = "bugpunch";
    /**
     * Name of the FirebaseApp this class creates when neither a same-named app nor a default app
     * exists, so it never collides with the host's default instance.
     */
    private static final String SECONDARY_APP_NAME = "bugpunch";
    /**
     * Both POST helpers use these limits: ten seconds to connect and fifteen seconds to wait for a
     * response.
     */
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int READ_TIMEOUT_MS = 15000;

    /**
     * Set only after a FirebaseApp is obtained, so an early return for a missing context, missing
     * entry or failed init leaves later calls free to try again.
     */
    private static volatile boolean sInitialised = false;
    /**
     * Written by the registration worker thread only after a 2xx reply and read by registerToken
     * on the caller's thread to skip re-sending the same token.
     */
    private static volatile String sLastRegisteredToken = null;
    /** One-shot POST_NOTIFICATIONS request per process — avoids re-prompting
     *  on every bootstrap. */
    private static volatile boolean sNotifPermAsked = false;
    /**
     * Request code passed to ActivityCompat.requestPermissions for the notification permission
     * prompt.
     */
    private static final int REQ_POST_NOTIFICATIONS = 45212;
    /**
     * Runtime permission string checked and requested on API 33 and above.
     */
    private static final String PERM_POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    /** Takes the push config JSON, selects the {@code androidApps[]} entry
     *  matching our package name and initialises the FirebaseApp, then
     *  requests the FCM token. */
    public static synchronized void applyPushConfig(JSONObject json) {
        // Nothing is configured without a config object.
        if (json == null) return;
        Context ctx = BugpunchRuntime.getAppContext();
        // Returning before sInitialised is set lets a later call retry once the runtime has an
        // application context.
        if (ctx == null) { BugpunchLog.w(TAG, "no app context — push config deferred"); return; }
        // Checked inside this synchronized method, so two concurrent calls cannot both set up
        // Firebase.
        if (sInitialised) return;
        try {
            // Push is only enabled when the config carries an `androidApps[]`
            // entry; the one whose `packageName` matches the running app wins.
            JSONObject entry = selectAppConfig(json.optJSONArray("androidApps"), ctx.getPackageName());
            if (entry == null) {
                BugpunchLog.w(TAG, "no androidApps entry — push not enabled");
                return;
            }
            FirebaseApp app = ensureFirebaseApp(ctx, entry);
            if (app == null) {
                BugpunchLog.w(TAG, "could not init FirebaseApp — push disabled");
                return;
            }
            // Marked before the token arrives, so a failed getToken is only logged and not retried
            // by a later applyPushConfig call in this process.
            sInitialised = true;
            // Prompts for the permission here because push has just been enabled; it only acts if
            // an activity is resumed.
            ensureNotificationPermission();
            // The token arrives asynchronously; a null result is handled the same as a failed
            // task.
            app.get(FirebaseMessaging.class).getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful() || task.getResult() == null) {
                    BugpunchLog.w(TAG, "getToken failed", task.getException());
                    return;
                }
                registerToken(task.getResult());
            });
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "applyPushConfig failed", t);
            BugpunchSdkErrorOverlay.reportThrowable("BugpunchPush", "applyPushConfig", t);
        }
    }

    /** Select the first {@code androidApps[]} entry whose {@code packageName}
     *  matches the running application. Falls back to the first entry if no
     *  packageName match. */
    private static JSONObject selectAppConfig(JSONArray arr, String ourPkg) {
        // Missing or empty androidApps means push stays off.
        if (arr == null || arr.length() == 0) return null;
        if (ourPkg != null && !ourPkg.isEmpty()) {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject e = arr.optJSONObject(i);
                if (e == null) continue;
                // Example: for package com.a.b and entries [{packageName:"x"},
                // {packageName:"com.a.b"}] the second entry is returned; non-object elements are
                // skipped.
                if (ourPkg.equals(e.optString("packageName", null))) return e;
            }
        }
        BugpunchLog.i(TAG, "no androidApps match for " + ourPkg + " — falling back to first entry");
        // When nothing matches, element 0 is used; it is null if that element is not a JSON
        // object, which applyPushConfig treats as no entry.
        return arr.optJSONObject(0);
    }

    /**
     * Resolves the FirebaseApp in three steps: an existing app named SECONDARY_APP_NAME, then the
     * host's default app, then a new named app built from the config entry's appId, apiKey,
     * senderId and projectId.
     */
    private static FirebaseApp ensureFirebaseApp(Context ctx, JSONObject cfg) {
        // Already namespace-initialized?
        try {
            // Finding the named app first makes repeated calls reuse one instance.
            for (FirebaseApp app : FirebaseApp.getApps(ctx)) {
                if (SECONDARY_APP_NAME.equals(app.getName())) return app;
            }
        } catch (Throwable ignored) {}
        // Host app may have initialised the default app; never overwrite it.
        try {
            // getInstance() throws when no default app exists; the catch turns that into a
            // fall-through to building our own.
            FirebaseApp def = FirebaseApp.getInstance();
            if (def != null) return def;
        } catch (Throwable ignored) { /* no default */ }

        String appId  = cfg.optString("appId", "");
        String apiKey = cfg.optString("apiKey", "");
        String sender = cfg.optString("senderId", "");
        String project = cfg.optString("projectId", "");
        // appId, apiKey and senderId are required; projectId is passed through even when empty.
        if (appId.isEmpty() || apiKey.isEmpty() || sender.isEmpty()) {
            BugpunchLog.w(TAG, "androidApps entry missing appId/apiKey/senderId — cannot init Firebase");
            return null;
        }
        FirebaseOptions opts = new FirebaseOptions.Builder()
            .setApplicationId(appId)
            .setApiKey(apiKey)
            .setGcmSenderId(sender)
            .setProjectId(project)
            .build();
        try {
            // initializeApp throws IllegalStateException when an app with this name already
            // exists, which is why the catch looks it up instead.
            return FirebaseApp.initializeApp(ctx, opts, SECONDARY_APP_NAME);
        } catch (IllegalStateException already) {
            // Someone else just initialized it — pick up the same instance.
            try {
                return FirebaseApp.getInstance(SECONDARY_APP_NAME);
            } catch (Throwable t) {
                BugpunchLog.w(TAG, "secondary app lookup failed", t);
                return null;
            }
        }
    }

    private static void ensureChannel(Context ctx) {
        NotificationManager mgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mgr == null) return;
        // The channel is created only once; later calls return here without touching its settings.
        if (mgr.getNotificationChannel(CHANNEL_ID) != null) return;
        NotificationChannel ch;
        ch = new NotificationChannel(
            CHANNEL_ID,
            BugpunchStrings.text("pushChannelName", "Bugpunch"),
            NotificationManager.IMPORTANCE_DEFAULT
        );
        // Channel name and description come from BugpunchStrings with English fallbacks.
        ch.setDescription(BugpunchStrings.text("pushChannelDesc",
            "Messages and updates from the dev team"));
        mgr.createNotificationChannel(ch);
    }

    /** POST {@code {platform, token, userId, email}} to
     *  {@code /api/devices/:id/push-token}. Skips work if the token matches
     *  what we last registered. */
    public static void registerToken(final String token) {
        // Empty or null tokens from the FCM callback are ignored.
        if (token == null || token.isEmpty()) return;
        // sLastRegisteredToken is only set after a successful POST, so a token whose earlier POST
        // failed or was deferred is sent again on the next call.
        if (token.equals(sLastRegisteredToken)) return;  // dedupe
        final String serverUrl = trimTrailingSlash(BugpunchRuntime.getServerUrl());
        final String deviceId  = BugpunchRuntime.getMetadata("deviceId");
        final String auth      = BugpunchPoller.getDeviceToken();
        // Both a server URL and a device id are needed to form the endpoint path; without them the
        // call returns and does not retry by itself.
        if (serverUrl.isEmpty() || deviceId == null || deviceId.isEmpty()) {
            BugpunchLog.w(TAG, "registerToken: missing serverUrl/deviceId — deferring");
            return;
        }
        // The X-Device-Token header comes from the poller; if it has not been issued yet
        // registration is skipped until registerToken is called again.
        if (auth == null || auth.isEmpty()) {
            BugpunchLog.i(TAG, "registerToken: device token not ready yet — deferring");
            return;
        }
        String body;
        try {
            JSONObject bodyJson = new JSONObject();
            bodyJson.put("platform", "android");
            bodyJson.put("token", token);
            Object userId = BugpunchRuntime.getUserId();
            // Absent user id and empty or null email are sent as JSON null rather than omitted.
            bodyJson.put("userId", userId == null ? JSONObject.NULL : userId);
            String email = BugpunchRuntime.getPlayerEmail();
            bodyJson.put("email", email == null || email.isEmpty() ? JSONObject.NULL : email);
            body = bodyJson.toString();
        } catch (JSONException e) {
            BugpunchLog.w(TAG, "registerToken: body build failed", e);
            return;
        }
        final String eBody = body;
        final String eToken = token;
        // The body is built on the caller's thread and the network request runs on a new thread so
        // the caller (often the FCM callback) is never blocked on I/O.
        Thread t = new Thread(() -> sendTokenRegistration(serverUrl, deviceId, auth, eBody, eToken), "bp-push-register");
        t.start();
    }

    /**
     * Performs the push-token POST; only a 2xx status records the token as registered, so other
     * statuses and exceptions leave it eligible for a retry.
     */
    private static void sendTokenRegistration(String serverUrl, String deviceId, String auth, String body, String token) {
        HttpURLConnection conn = null;
        try {
            String reqUrl = serverUrl + "/api/devices/" + deviceId + "/push-token";
            URL url = new URL(reqUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("User-Agent", "Bugpunch-Android-SDK");
            conn.setRequestProperty("X-Device-Token", auth);
            byte[] payload = body.getBytes(StandardCharsets.UTF_8);
            // Fixed-length streaming sends a Content-Length header matching the UTF-8 byte count
            // of the body.
            conn.setFixedLengthStreamingMode(payload.length);
            try (OutputStream os = conn.getOutputStream()) { os.write(payload); }

            int status = conn.getResponseCode();
            if (status >= 200 && status < 300) {
                sLastRegisteredToken = token;
                BugpunchLog.i(TAG, "push token registered");
            } else {
                BugpunchLog.w(TAG, "push-token POST status=" + status);
            }
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "registerToken POST failed", t);
            BugpunchSdkErrorOverlay.reportThrowable("BugpunchPush", "registerToken", t);
        } finally {
            // The connection is released in every path, including exceptions.
            if (conn != null) conn.disconnect();
        }
    }

    // ── Notifications ───────────────────────────────────────────────

    /** Iterate a {@code pendingNotifications[]} array, post a system
     *  {@link NotificationCompat} for each, then ack ids back to the server.
     *  Safe to call with null/empty. */
    public static void showAndAckPending(JSONArray notifications) {
        // Null or empty input returns before any context lookup or network call.
        if (notifications == null || notifications.length() == 0) return;
        Context ctx = BugpunchRuntime.getAppContext();
        if (ctx == null) return;
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < notifications.length(); i++) {
            JSONObject n = notifications.optJSONObject(i);
            if (n == null) continue;
            String id = n.optString("id", "");
            String title = n.optString("title", "");
            String body  = n.optString("body", "");
            // Accept both "deeplink" and "deepLink" spellings.
            String deepLink = n.optString("deeplink", n.optString("deepLink", ""));
            // A server id maps through hashCode to the same int each time, so a re-delivered item
            // replaces its earlier notification; an item without an id gets the low 32 bits of
            // System.nanoTime() instead.
            int idInt = id.isEmpty() ? (int) System.nanoTime() : id.hashCode();
            showNotification(ctx, idInt, title, body, deepLink);
            // Only items with a server id are acknowledged; id-less ones are shown but never
            // acked.
            if (!id.isEmpty()) ids.add(id);
        }
        // One batched ack per call, sent after every notification has been posted.
        if (!ids.isEmpty()) ackNotifications(ids);
    }

    /** Build and post a single notification. */
    public static void showNotification(Context ctx, int notificationId, String title, String body, String deepLink) {
        if (ctx == null) return;
        try {
            ensureChannel(ctx);
            // The host's launcher intent is used so a tap opens the app; a bare ACTION_MAIN intent
            // is the fallback when the package has none.
            Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            if (launch == null) launch = new Intent(Intent.ACTION_MAIN);
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (deepLink != null && !deepLink.isEmpty()) {
                // Stored under the same key that handleTapIntent reads back as EXTRA_DEEPLINK.
                launch.putExtra("bugpunch_deeplink", deepLink);
            }
            // The notification id doubles as the request code, so each notification gets its own
            // PendingIntent and FLAG_UPDATE_CURRENT refreshes the extras when the same id is
            // reused; FLAG_IMMUTABLE keeps the intent from being altered by the receiver.
            PendingIntent pi = PendingIntent.getActivity(
                ctx, notificationId, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
            NotificationCompat.Builder b = new NotificationCompat.Builder(ctx, CHANNEL_ID)
                .setContentTitle(title == null ? "" : title)
                .setContentText(body == null ? "" : body)
                .setSmallIcon(resolveSmallIcon(ctx))
                .setAutoCancel(true)
                .setContentIntent(pi);
            b.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            // Bodies longer than 40 characters get the expandable big-text style; a 41-character
            // body is expanded, a 40-character one is not.
            if (body != null && body.length() > 40) {
                b.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
            }
            // Any failure here, such as a missing permission, is caught below and only logged.
            NotificationManagerCompat.from(ctx).notify(notificationId, b.build());
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "showNotification failed", t);
        }
    }

    /**
     * Returns the host application's icon resource, or the platform info drawable when the app
     * declares no icon (icon id 0).
     */
    private static int resolveSmallIcon(Context ctx) {
        // Prefer the host app's icon if available. Falls back to a generic
        // android drawable so the system doesn't reject the notification.
        try {
            int iconRes = ctx.getApplicationInfo().icon;
            if (iconRes != 0) return iconRes;
        } catch (Throwable ignored) {}
        return android.R.drawable.ic_dialog_info;
    }

    /**
     * Intent extra key holding the deep-link JSON; showNotification writes the same literal.
     */
    static final String EXTRA_DEEPLINK = "bugpunch_deeplink";

    /** Handles the intent delivered when the user taps a notification. */
    public static void handleTapIntent(Intent intent) {
        if (intent == null) return;
        String bpDeepLink = intent.getStringExtra(EXTRA_DEEPLINK);
        if (bpDeepLink == null || bpDeepLink.isEmpty()) {
            // Falls back to a "deepLink" extra when the Bugpunch key is absent or empty.
            bpDeepLink = intent.getStringExtra("deepLink");
        }
        if (bpDeepLink == null || bpDeepLink.isEmpty()) return;
        try {
            // Expects an object such as {"screen":"chat","params":{"threadId":"t1"}}; invalid JSON
            // is caught and logged, and a missing params object becomes "{}".
            JSONObject dl = new JSONObject(bpDeepLink);
            String screen = dl.optString("screen", "");
            JSONObject params = dl.optJSONObject("params");
            openDeepLink(screen, params != null ? params.toString() : "{}");
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "handleTapIntent: bad deep-link json", t);
        }
    }

    /** Opens the built-in chat or feedback screen for the deep link; any
     *  other screen just brings the app to the foreground. */
    public static void openDeepLink(String screen, String paramsJson) {
        // ctx may be null; only the foreground branch uses it, and foregroundApp returns early on
        // null.
        Context ctx = BugpunchRuntime.getAppContext();
        try {
            if ("chat".equals(screen)) {
                String threadId = null;
                if (paramsJson != null && !paramsJson.isEmpty()) {
                    try {
                        JSONObject p = new JSONObject(paramsJson);
                        // optString with a null fallback leaves threadId null when the key is
                        // absent, and the chat screen is then launched with no thread.
                        threadId = p.optString("threadId", null);
                    } catch (JSONException je) {
                        BugpunchLog.w(TAG, "openDeepLink: bad chat params json", je);
                    }
                }
                BugpunchLog.i(TAG, "[Bugpunch] chat deep-link → opening chat board"
                    + (threadId != null && !threadId.isEmpty() ? " (threadId=" + threadId + ")" : ""));
                BugpunchChatActivity.launch(threadId);
            } else if ("feedback".equals(screen)) {
                // Builtin deep-link handler for feedback items — mirror of `chat`.
                // {<screen>: "feedback", params: {feedbackItemId: "<id>"}}
                String feedbackItemId = null;
                if (paramsJson != null && !paramsJson.isEmpty()) {
                    try {
                        JSONObject p = new JSONObject(paramsJson);
                        // As with chat, an absent feedbackItemId stays null and the feedback
                        // screen opens without a specific item.
                        feedbackItemId = p.optString("feedbackItemId", null);
                    } catch (JSONException je) {
                        BugpunchLog.w(TAG, "openDeepLink: bad feedback params json", je);
                    }
                }
                BugpunchLog.i(TAG, "[Bugpunch] feedback deep-link → opening feedback board"
                    + (feedbackItemId != null && !feedbackItemId.isEmpty() ? " (itemId=" + feedbackItemId + ")" : ""));
                BugpunchFeedbackActivity.launch(feedbackItemId);
            } else {
                // Any screen other than chat or feedback, including an empty one, only brings the
                // app forward.
                foregroundApp(ctx);
            }
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "openDeepLink failed", t);
        }
    }

    /** Launches the host app's launcher activity with
     *  {@code Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP}. */
    private static void foregroundApp(Context ctx) {
        if (ctx == null) return;
        try {
            Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            // Nothing is started when the package has no launcher activity.
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ctx.startActivity(launch);
            }
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "foregroundApp failed", t);
        }
    }

    /** POST {@code {ids:[...]}} to the batch-ack endpoint. */
    private static void ackNotifications(final List<String> ids) {
        // Uses the same server URL, device id and device-token preconditions as registerToken, but
        // returns silently when any is missing, so those ids are not acknowledged.
        final String serverUrl = trimTrailingSlash(BugpunchRuntime.getServerUrl());
        final String deviceId  = BugpunchRuntime.getMetadata("deviceId");
        final String auth      = BugpunchPoller.getDeviceToken();
        if (serverUrl.isEmpty() || deviceId == null || deviceId.isEmpty()) return;
        if (auth == null || auth.isEmpty()) return;
        String body;
        try {
            JSONArray arr = new JSONArray();
            for (String id : ids) arr.put(id);
            JSONObject payload = new JSONObject();
            payload.put("ids", arr);
            body = payload.toString();
        } catch (JSONException e) {
            BugpunchLog.w(TAG, "ackNotifications: body build failed", e);
            return;
        }
        final String eBody = body;
        // The ack POST runs on its own thread, so showAndAckPending returns right after posting
        // notifications.
        Thread t = new Thread(() -> postAck(serverUrl, deviceId, auth, eBody), "bp-push-ack");
        t.start();
    }

    /**
     * Sends the ack POST, then reads the success or error stream to its end before disconnecting;
     * a non-2xx status is only logged.
     */
    private static void postAck(String serverUrl, String deviceId, String auth, String body) {
        HttpURLConnection conn = null;
        try {
            String reqUrl = serverUrl + "/api/devices/" + deviceId + "/notifications/ack";
            URL url = new URL(reqUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("User-Agent", "Bugpunch-Android-SDK");
            conn.setRequestProperty("X-Device-Token", auth);
            byte[] payload = body.getBytes(StandardCharsets.UTF_8);
            conn.setFixedLengthStreamingMode(payload.length);
            try (OutputStream os = conn.getOutputStream()) { os.write(payload); }
            int status = conn.getResponseCode();
            // getErrorStream may return null when the server sent no body, hence the null check.
            InputStream is = (status >= 200 && status < 300) ? conn.getInputStream() : conn.getErrorStream();
            if (is != null) {
                try (BufferedReader r = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
                    while (r.readLine() != null) { /* drain */ }
                }
            }
            if (status < 200 || status >= 300) {
                BugpunchLog.w(TAG, "notifications/ack status=" + status);
            }
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "ackNotifications POST failed", t);
            BugpunchSdkErrorOverlay.reportThrowable("BugpunchPush", "ackNotifications", t);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private static String trimTrailingSlash(String s) {
        if (s == null) return "";
        return s.replaceAll("/+$", "");
    }

    // ── Notification permission (Android 13+) ──────────────────────────

    /** On Android 13+ ({@code Build.VERSION_CODES.TIRAMISU}) notifications
     *  are gated behind the runtime {@code POST_NOTIFICATIONS} permission.
     *
     *  No-op on older SDKs, when already granted, or once asked this process. */
    public static void ensureNotificationPermission() {
        // Below API 33 the permission is granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT < 33) return;
        if (sNotifPermAsked) return;
        Activity act = BugpunchRuntime.getResumedActivity();
        // A resumed, non-finishing activity is needed to show the prompt; without one the flag
        // stays unset and a later call can still ask.
        if (act == null || act.isFinishing()) return;
        try {
            if (ContextCompat.checkSelfPermission(act, PERM_POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED) {
                // Already granted — no need to ask again.
                sNotifPermAsked = true;
                return;
            }
            // The flag is set before the request is dispatched, so a second call while the dialog
            // is pending, or after the user declines, does not prompt again in this process.
            sNotifPermAsked = true;
            // The request is posted to the activity's UI thread because this method can be called
            // from other threads, such as applyPushConfig's caller.
            act.runOnUiThread(() -> requestNotificationPermission(act));
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "ensureNotificationPermission failed", t);
        }
    }

    /**
     * Shows the system permission dialog; the result arrives through the activity's permission
     * callback with REQ_POST_NOTIFICATIONS as its request code.
     */
    private static void requestNotificationPermission(Activity act) {
        try {
            ActivityCompat.requestPermissions(act,
                new String[]{ PERM_POST_NOTIFICATIONS }, REQ_POST_NOTIFICATIONS);
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "requestPermissions(POST_NOTIFICATIONS) failed", t);
        }
    }
}
