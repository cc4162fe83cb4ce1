// Stand-in for the Unity engine's player activity (the engine is the host program and is not
// rebuilt): the launcher. It shows a plain game view with the loading overlay while it starts,
// handles the back gesture, and starts each plugin the way the game's scripts would, with the
// settings of assets/unity_host.properties.
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.window.OnBackInvokedDispatcher;

import au.com.elreza.bugpunch.BugpunchBenchmarkSampler;
import au.com.elreza.bugpunch.BugpunchProfilePicker;
import au.com.elreza.bugpunch.BugpunchPush;
import au.com.elreza.bugpunch.BugpunchRecorder;
import au.com.elreza.bugpunch.BugpunchReportingService;
import au.com.elreza.bugpunch.BugpunchRuntime;

import com.jalvibex.library.JalvibexConfig;
import com.jalvibex.library.JalvibexEnvironment;
import com.jalvibex.library.JalvibexOptions;
import com.jalvibex.library.data.IssueSeverity;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.quabelia.psgn.unityadapter.UnityAdapter;
import com.unity3d.player.overlay.BackCallback;
import com.unity3d.player.overlay.BackInvokedCompat;
import com.unity3d.player.overlay.LoadingOverlay;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity {
    private static final String TAG = "Unity";

    protected FrameLayout mUnityPlayer;
    protected final Properties settings = new Properties();
    private BackCallback backCallback;
    /** The publisher SDK's adapter, answering to the game object named in the settings. */
    public UnityAdapter psgn;
    /** The engine's render loop while resumed: each frame (30 a second) tells Bugpunch its time. */
    private volatile Thread renderLoop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
        mUnityPlayer = new FrameLayout(this);
        View game = new View(this);
        game.setBackgroundColor(GpuCapture.GAME_COLOR);
        mUnityPlayer.addView(game);
        setContentView(mUnityPlayer);
        LoadingOverlay.showLoading(this, mUnityPlayer, 0);
        if (Build.VERSION.SDK_INT >= 33) {
            backCallback = new BackCallback(this::moveTaskToBack);
            BackInvokedCompat.registerCallback(BackInvokedCompat.getDispatcher(this),
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback);
        }
        try (InputStream in = getAssets().open("unity_host.properties")) {
            settings.load(in);
        } catch (Exception e) {
            Log.w(TAG, "no host settings", e);
        }
        // Unlike Unity's activity, which leaves plugins to the game's scripts, this one starts
        // them from onCreate after the settings load, so a missing unity_host.properties makes
        // each getProperty fall back to its default, or null where none is given.
        startPlugins();
        BugpunchPush.handleTapIntent(getIntent());
        new Handler(Looper.getMainLooper()).post(this::hideLoading);
    }

    /** A tapped notification brings its deep link here when the game already runs. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        BugpunchPush.handleTapIntent(intent);
    }

    /** The game's scripts start each plugin here, in the order the game does. */
    protected void startPlugins() {
        psgn = new UnityAdapter(settings.getProperty("psgn.callbackObject"));
        JalvibexEnvironment.init(getApplication(),
                new JalvibexOptions(Boolean.parseBoolean(settings.getProperty("jalvibex.rememberVideoChoice", "true")),
                        IssueSeverity.valueOf(settings.getProperty("jalvibex.defaultSeverity", "Medium"))),
                new JalvibexConfig(Arrays.asList(settings.getProperty("jalvibex.excludedActivities", "").split(","))));
        IronSourceAdQuality.getInstance().initialize(this, settings.getProperty("adquality.appKey", ""),
                new ISAdQualityConfig.Builder().setAdQualityInitListener(new ISAdQualityInitListener() {
                    @Override
                    public void adQualitySdkInitSuccess() {
                        Log.i(TAG, "ad quality SDK started");
                    }

                    @Override
                    public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                        Log.w(TAG, "ad quality SDK did not start: " + error + " " + message);
                    }
                }).build());
        try {
            JSONObject bugpunch = new JSONObject(settings.getProperty("bugpunch.config", "{}"));
            bugpunch.put("serverUrl", "http://127.0.0.1:" + settings.getProperty("bugpunch.port", "0"));
            BugpunchRuntime.start(this, bugpunch.toString());
            BugpunchProfilePicker.showIfNeededFromUnity();
            BugpunchRuntime.setMetadata("scene", settings.getProperty("scene"));
            String benchmark = settings.getProperty("bugpunch.benchmark");
            if (benchmark != null) {
                BugpunchBenchmarkSampler.configure(new JSONObject(benchmark));
                BugpunchBenchmarkSampler.arm(settings.getProperty("bugpunch.benchmark.requestId"));
            }
            BugpunchRecorder.getInstance().startGpu(this, getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels,
                    Integer.parseInt(settings.getProperty("bugpunch.video.bitrate", "4000000")),
                    Integer.parseInt(settings.getProperty("bugpunch.video.fps", "30")),
                    Integer.parseInt(settings.getProperty("bugpunch.video.windowSeconds", "60")));
        } catch (JSONException e) {
            Log.w(TAG, "bad bugpunch.config", e);
        }
    }

    /** The game's report button: its scripts file a bug report through Bugpunch's Unity entry. */
    public void reportBug(String title, String description, String extraJson) {
        BugpunchReportingService.reportBug("bug", title, description, extraJson);
    }

    private void hideLoading() {
        mUnityPlayer.removeView(LoadingOverlay.overlayView);
        mUnityPlayer.removeView(LoadingOverlay.progressBar);
        LoadingOverlay.overlayView = null;
        LoadingOverlay.progressBar = null;
        LoadingOverlay.currentStyle = -1;
    }

    private void moveTaskToBack() {
        moveTaskToBack(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No engine frames run here, so this thread stands in for them; each pass checks it is
        // still renderLoop, so onPause (which clears it) or a later onResume (which replaces it)
        // ends the older thread within one 33 ms sleep.
        Thread loop = new Thread(() -> {
            while (renderLoop == Thread.currentThread()) {
                BugpunchRuntime.setLastFrameUptimeMs(SystemClock.uptimeMillis());
                try {
                    Thread.sleep(33);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "UnityRender");
        loop.setDaemon(true);
        renderLoop = loop;
        loop.start();
    }

    @Override
    protected void onPause() {
        renderLoop = null;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (backCallback != null) {
            BackInvokedCompat.unregisterCallback(BackInvokedCompat.getDispatcher(this), backCallback);
        }
        if (UnityPlayer.currentActivity == this) UnityPlayer.currentActivity = null;
        super.onDestroy();
    }
}
