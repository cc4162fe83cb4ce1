package au.com.elreza.bugpunch;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

/** The SDK's door to the Unity player: its activity and SendMessage. */
public final class BugpunchUnity {
    private static final String TAG = "[Bugpunch.Unity]";

    private BugpunchUnity() {}

    public static Activity currentActivity() { return UnityPlayer.currentActivity; }

    /** SendMessage to a game object; never throws. A null message is sent as "". */
    public static void sendMessage(String gameObject, String method, String message) {
        try {
            UnityPlayer.UnitySendMessage(gameObject, method, message == null ? "" : message);
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "UnitySendMessage " + method + " failed", t);
        }
    }
}
