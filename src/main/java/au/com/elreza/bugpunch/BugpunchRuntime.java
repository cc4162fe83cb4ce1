package au.com.elreza.bugpunch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The SDK's state hub: the app context, the Unity activity, the config the game
 * passed to {@link #start}, the server it points at, the player identity,
 * tags and metadata of this session.
 *
 * <h3>Start</h3>
 * Unity calls {@link #start(Activity, String)} once with its activity and the
 * SDK's config JSON ({@code serverUrl}, {@code apiKey}, {@code projectId},
 * optional {@code tags}, {@code metadata} and {@code strings} objects, and the
 * keys the other parts read). It starts the parts nothing else starts.
 */
public final class BugpunchRuntime {
    private static final String TAG = "[Bugpunch.Runtime]";

    private static volatile Context sAppContext;
    private static volatile Activity sAttachedActivity;
    private static volatile Activity sResumedActivity;
    private static volatile Application sTrackedApp;
    private static volatile JSONObject sConfig = new JSONObject();
    private static volatile String sServerUrl = "";
    private static volatile String sApiKey = "";
    private static volatile String sProjectId = "";
    private static volatile String sAuthProvider = "";
    private static volatile String sAuthId = "";
    private static volatile String sEmail = "";
    private static volatile String sName = "";
    private static volatile String sAvatar = "";
    private static final Map<String, String> sTags = new ConcurrentHashMap<>();
    private static final Map<String, String> sMetadata = new ConcurrentHashMap<>();
    private static final TreeSet<String> sInstrumentation = new TreeSet<>();
    private static final String sRootSessionId = UUID.randomUUID().toString();
    private static volatile long sStartElapsedMs = SystemClock.elapsedRealtime();
    private static volatile long sLastFrameUptimeMs;

    private BugpunchRuntime() {}

    /** Unity entry: attach to the game's activity and apply the SDK config. */
    public static synchronized void start(Activity activity, String configJson) {
        if (activity == null) return;
        JSONObject cfg;
        try {
            cfg = new JSONObject(configJson == null || configJson.isEmpty() ? "{}" : configJson);
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "bad config", t);
            cfg = new JSONObject();
        }
        Application app = activity.getApplication();
        sAppContext = app;
        sAttachedActivity = activity;
        sResumedActivity = activity;
        sConfig = cfg;
        sServerUrl = cfg.optString("serverUrl", "");
        sApiKey = cfg.optString("apiKey", "");
        sProjectId = cfg.optString("projectId", "");
        sStartElapsedMs = SystemClock.elapsedRealtime();
        putAll(sTags, cfg.optJSONObject("tags"));
        sMetadata.put("deviceId", BugpunchIdentity.getStableDeviceId(app));
        sMetadata.put("bundleId", app.getPackageName());
        try {
            String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            if (version != null) sMetadata.put("appVersion", version);
        } catch (Throwable ignored) { }
        sMetadata.put("deviceModel", Build.MANUFACTURER + " " + Build.MODEL);
        sMetadata.put("osVersion", "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        putAll(sMetadata, cfg.optJSONObject("metadata"));
        trackActivities(app);
        BugpunchAppLifecycle.getInstance().install(app);
        BugpunchLogReader.start(app);
        BugpunchCrashHandler.install(app, cfg.optInt("anrTimeoutMs", 5000));
        BugpunchMemoryGovernor.start(app);
        BugpunchProfilePicker.restoreIdentityIntoRuntime(app);
        if (BugpunchProfilePicker.hasValidTesterProfile(app)) BugpunchProfilePicker.showForAutoPrompt(activity, null);
        BugpunchPoller.start(app);
        BugpunchReportTriggers.setEnabled(activity, cfg.optBoolean("shakeToReport", false),
                cfg.optBoolean("screenshotToReport", false));
        BugpunchLog.i(TAG, "started, server " + sServerUrl);
    }

    private static void putAll(Map<String, String> into, JSONObject from) {
        if (from == null) return;
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String k = it.next();
            into.put(k, from.optString(k, ""));
        }
    }

    /** Keeps the resumed activity; registered once per Application. */
    private static void trackActivities(Application app) {
        if (sTrackedApp == app) return;
        sTrackedApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) { sResumedActivity = a; }
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle out) {}
            @Override public void onActivityDestroyed(Activity a) {
                if (sResumedActivity == a) sResumedActivity = null;
                if (sAttachedActivity == a) sAttachedActivity = null;
            }
        });
    }

    public static Context getAppContext() { return sAppContext; }
    public static Activity getAttachedActivity() { return sAttachedActivity; }
    public static Activity getResumedActivity() { return sResumedActivity; }
    public static JSONObject getConfig() { return sConfig; }
    public static String getServerUrl() { return sServerUrl; }
    public static String getApiKey() { return sApiKey; }
    public static String getProjectId() { return sProjectId; }
    public static void setProjectId(String projectId) { sProjectId = projectId == null ? "" : projectId; }

    public static String getPlayerAuthProvider() { return sAuthProvider; }
    public static String getPlayerAuthId() { return sAuthId; }
    public static String getPlayerEmail() { return sEmail; }

    /** The signed-in player's id, or null when nobody is signed in. */
    public static Object getUserId() { return sAuthId.isEmpty() ? null : sAuthId; }

    /** Empty strings clear the identity. */
    public static void setPlayerIdentity(String provider, String id, String email, String name, String avatar) {
        sAuthProvider = provider == null ? "" : provider;
        sAuthId = id == null ? "" : id;
        sEmail = email == null ? "" : email;
        sName = name == null ? "" : name;
        sAvatar = avatar == null ? "" : avatar;
    }

    /** Unity: a custom tag for this session (reports, benchmark anchors). */
    public static void setTag(String key, String value) {
        if (key == null) return;
        if (value == null) sTags.remove(key); else sTags.put(key, value);
    }

    public static Map<String, String> getTagsSnapshot() {
        return Collections.unmodifiableMap(new HashMap<>(sTags));
    }

    /** Unity: device and session metadata it knows (scene, unityVersion, gpu). */
    public static void setMetadata(String key, String value) {
        if (key == null) return;
        if (value == null) sMetadata.remove(key); else sMetadata.put(key, value);
    }

    public static String getMetadata(String key) { return key == null ? null : sMetadata.get(key); }

    public static Map<String, String> getMetadataSnapshot() {
        return Collections.unmodifiableMap(new HashMap<>(sMetadata));
    }

    public static String getRootSessionId() { return sRootSessionId; }

    /** Seconds since the runtime started. */
    public static long uptimeSec() { return (SystemClock.elapsedRealtime() - sStartElapsedMs) / 1000L; }

    public static long getLastFrameUptimeMs() { return sLastFrameUptimeMs; }

    /** Unity: a frame was rendered at this uptime (the watchdog's GPU-hang check reads it). */
    public static void setLastFrameUptimeMs(long uptimeMs) { sLastFrameUptimeMs = uptimeMs; }

    /** Sends to the game's "BugpunchClient" object. */
    public static void sendUnityMessage(String method, String message) {
        BugpunchUnity.sendMessage("BugpunchClient", method, message);
    }

    /** An analytics event on the session's event timeline. */
    public static void trackEvent(String name, String json) {
        BugpunchInput.pushCustom(System.currentTimeMillis(), "event",
                json == null || json.isEmpty() ? name : name + " " + json, getMetadata("scene"));
    }

    /** Which capture tools run, kept in the metadata reports carry ("instrumentation"). */
    public static void setInstrumentation(String name, boolean on) {
        synchronized (sInstrumentation) {
            if (on) sInstrumentation.add(name); else sInstrumentation.remove(name);
            sMetadata.put("instrumentation", String.join(",", sInstrumentation));
        }
    }

    /** Why there is no video ("videoStatus", "videoStatusDetail" metadata); nulls clear it. */
    public static void setVideoStatus(String status, String detail) {
        setMetadata("videoStatus", status);
        setMetadata("videoStatusDetail", detail);
    }
}
