package au.com.elreza.bugpunch;

import android.app.Activity;

/**
 * Debug mode: a tester's session is recorded from sign-in on. The frames come from Unity's capture
 * into the recorder's ring, so Unity is asked once to keep it running ("OnStartDebugRecording"),
 * and the session's reports carry "debugMode" in their instrumentation. The tester's floating tools
 * ({@link BugpunchToolsOverlay}) show.
 */
public final class BugpunchDebugMode {
    private static final String TAG = "[Bugpunch.DebugMode]";
    private static volatile boolean sAutoRecording;

    private BugpunchDebugMode() {}

    public static synchronized void startAutoRecording(Activity activity) {
        if (sAutoRecording) return;
        sAutoRecording = true;
        BugpunchLog.i(TAG, "tester signed in: debug recording on");
        BugpunchRuntime.setInstrumentation("debugMode", true);
        BugpunchRuntime.sendUnityMessage("OnStartDebugRecording", "");
        BugpunchToolsOverlay.show(activity);
    }
}
